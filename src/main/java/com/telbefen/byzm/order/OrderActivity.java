/*
 * Shows the word list in order, one page at a time, in a scrolling list with a banner ad and an up
 * button. onCreate builds the toolbar, list and adapter, then asks OrderPresenter for the first
 * page. Each load-more gesture asks the presenter for the next page. Pages arrive through
 * notifyAdapter, which appends them to mModelList, so the adapter sees every row loaded so far, in
 * page order.
 */
package com.telbefen.byzm.order;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telbefen.byzm.R;
import com.telbefen.byzm.data.WordModel;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tad.AdUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderActivity extends AppCompatActivity implements OrderContract.View {

    private Toolbar mToolbar;

    private XRecyclerView mXRecyclerView;
    private OrderAdapter mOrderAdapter;

    private OrderContract.Presenter mPresenter;
    /**
     * Handed to the adapter by reference and only ever appended to, so rows accumulate across
     * pages.
     */
    private List<WordModel> mModelList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);

        //广告条初始化
        AdUtils adUtils = new AdUtils(this, R.id.bannerContainer);
        adUtils.bannerInit();

        // The activity serves as both the view and the Context; the presenter is used only once
        // start() runs at the end of onCreate.
        mPresenter = new OrderPresenter(this, OrderActivity.this);

        mToolbar = findViewById(R.id.order_toolbar);
        mXRecyclerView = findViewById(R.id.order_recycler);

        setSupportActionBar(mToolbar);
        getSupportActionBar()
        .setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("顺序练习");
        mXRecyclerView.setLayoutManager(
                new LinearLayoutManager(this));
        mOrderAdapter = new OrderAdapter(this);
        mXRecyclerView.setAdapter(mOrderAdapter);
        // Only load-more fetches data; each gesture pulls exactly one further page.
        mXRecyclerView.setLoadingListener(
                new XRecyclerView.LoadingListener() {
                    @Override
                    public void onRefresh() {

                    }

                    @Override
                    public void onLoadMore() {
                        // load() queries and calls notifyAdapter synchronously, so by the next
                        // line the new rows are already in the adapter and the footer can be reset
                        // at once.
                        mPresenter.load();
                        mXRecyclerView.loadMoreComplete();
                    }
                });

        // Must come after the adapter is attached, because start() calls back into notifyAdapter,
        // which uses mOrderAdapter. It also creates the database helper that later load() calls
        // rely on.
        mPresenter.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void notifyAdapter(List<WordModel> list) {
        // Appends rather than replaces: after start() and two load-mores the list holds pages 0, 1
        // and 2 back to back.
        mModelList.addAll(list);
        // The same list object is passed every time, so the adapter keeps reading the growing
        // list.
        mOrderAdapter.setModelList(mModelList);
        mOrderAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar's up arrow simply closes this screen.
        if (item.getItemId() == android.R.id.home)
            finish();

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setPresenter(Object presenter) {

    }
}
