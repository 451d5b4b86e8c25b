/*
 * Pages words out of SQLOperator. start creates the operator and delivers page 0, and each load
 * advances page and delivers that page. start must run before load, because mOperator is only
 * created in start.
 */
package com.example.mydictionary.order;

import android.content.Context;

import com.example.mydictionary.data.SQLOperator;
import com.telbefen.byzm.data.WordModel;

import java.util.List;

public class OrderPresenter implements OrderContract.Presenter{

    private OrderContract.View mView;
    private SQLOperator mOperator;

    private Context mContext;

    public OrderPresenter(OrderContract.View view,Context context) {
        mView = view;
        mContext = context;
    }

    /**
     * 0 after start, then 1 after the first load, and so on.
     */
    private int page = 0;

    @Override
    public void start() {

        mOperator = new SQLOperator(mContext);
        List<WordModel> models = mOperator.load(page);

        mView.notifyAdapter(models);

    }

    @Override
    public void load() {
        // Incremented before loading, so page 0 is not delivered a second time.
        page ++;
        List<WordModel> models = mOperator.load(page);
        mView.notifyAdapter(models);
    }
}
