/*
 * Loads the word list page by page from SQLOperator and hands each page to the view. start()
 * creates the operator and sends page 0. Every later load() advances the counter and sends the
 * next page, so load() needs start() to have run first.
 */
package com.telbefen.byzm.order;

import android.content.Context;

import com.telbefen.byzm.data.SQLOperator;
import com.telbefen.byzm.data.WordModel;

import java.util.List;

public class OrderPresenter implements OrderContract.Presenter {

    private OrderContract.View mView;
    private Context mContext;
    /**
     * Number of the last page sent: 0 after start(), 3 after three load() calls.
     */
    private int page = 0;
    private SQLOperator mOperator;

    public OrderPresenter(OrderContract.View view, Context context) {
        this.mView = view;
        this.mContext = context;
    }

    @Override
    public void start() {
        mOperator = new SQLOperator(mContext);
        List<WordModel> list = mOperator.load(page);
        mView.notifyAdapter(list);
    }

    @Override
    public void load() {
        page++;
        List<WordModel> list = mOperator.load(page);
        mView.notifyAdapter(list);
    }
}
