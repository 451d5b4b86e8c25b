/*
 * Shows a random selection of words with a banner ad and an up button. onCreate only builds the
 * views, adapter and presenter. Words are fetched in onResume, so each return to this screen asks
 * RandomPresenter for a list from SQLOperator.random(). That list replaces the shown rows through
 * setAdapterRandom.
 */
package com.telbefen.byzm.random;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telbefen.byzm.R;
import com.telbefen.byzm.data.WordModel;
import com.tad.AdUtils;

import java.util.List;

public class RandomActivity extends AppCompatActivity implements RandomContract.View {

    private Toolbar mToolbar;
    private RecyclerView mRecyclerView;

    private RandomAdapter mAdapter;
    private RandomContract.Presenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_random);

        //广告条初始化
        AdUtils adUtils = new AdUtils(this, R.id.bannerContainer);
        adUtils.bannerInit();

        mToolbar = findViewById(R.id.random_toolbar);
        mRecyclerView = findViewById(R.id.random_recycler);
        mRecyclerView.setLayoutManager(
                new LinearLayoutManager(this));
        mAdapter = new RandomAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        // Must exist before onResume, which calls start() on it.
        mPresenter = new RandomPresenter(this, RandomActivity.this);

        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("随机练习");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the meaning screen opened by a tap, so
        // the rows are refetched each time the screen comes back.
        mPresenter.start();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            finish();

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setAdapterRandom(List<WordModel> list) {
        // Replaces the previous rows rather than appending, unlike the ordered screen.
        mAdapter.setModelList(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setPresenter(Object presenter) {

    }
}
