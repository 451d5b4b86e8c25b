/*
 * Search screen: each edit to the text field sends the whole current text to the presenter, while
 * clearing the field empties the results without a query. The activity owns mList and hands that
 * same list object to the adapter. setAdapterData refills it in place and then notifies the
 * adapter. The delete icon only empties the field, and the text watcher reacts to that as it would
 * to any other edit.
 */
package com.telbefen.byzm.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telbefen.byzm.R;
import com.telbefen.byzm.data.WordModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索界面
 *
 */

public class SearchActivity extends AppCompatActivity implements SearchContract.View, View.OnClickListener {
    private EditText mEditText;
    private RecyclerView mRecyclerView;
    private ImageView delete;
    private SearchAdapter mSearchAdapter;
    private List<WordModel> mList = new ArrayList<>();
    private Toolbar mToolbar;
    private SearchContract.Presenter mPresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        mToolbar = findViewById(R.id.search_toolbar);
        mEditText = findViewById(R.id.search_et);
        delete = findViewById(R.id.search_delete);
        mRecyclerView = findViewById(R.id.search_recycler);
        mPresenter = new SearchPresenter(this,this);

        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mSearchAdapter = new SearchAdapter(this);
        // The adapter keeps this exact list reference, so later changes to mList show up once the
        // adapter is notified.
        mSearchAdapter.setList(mList);
        mRecyclerView.setAdapter(mSearchAdapter);

        delete.setOnClickListener(this);



        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field clears the shown results instead of sending an empty keyword to
                // the presenter.
                if (TextUtils.isEmpty(s)){
                    mList.clear();
                    mSearchAdapter.setList(mList);
                    mSearchAdapter.notifyDataSetChanged();
                }else  startQuery(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    private void startQuery(CharSequence s) {
        // Appending an empty string turns the CharSequence from the watcher into a String for the
        // presenter.
        mPresenter.query(s+"");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen rather than navigating to a parent.
        if (item.getItemId() == android.R.id.home)finish();
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.search_delete){
            // Setting empty text fires onTextChanged with an empty value, and that branch clears
            // the result list.
            mEditText.setText("");
        }
    }

    @Override
    public void setAdapterData(List<WordModel> list) {
        // The list is filled in place rather than replaced, so the reference held by the adapter
        // stays the one being shown.
        mList.clear();
        mList.addAll(list);
        mSearchAdapter.setList(mList);
        mSearchAdapter.notifyDataSetChanged();
    }

    /**
     * Left empty because the presenter is built directly in onCreate.
     */
    @Override
    public void setPresenter(Object presenter) {

    }

}
