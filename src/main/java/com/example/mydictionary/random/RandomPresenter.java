/*
 * Loads a random word list from the database each time start is called and hands it to the view. A
 * new SQLOperator is opened on every call and closed right after the list has been delivered.
 */
package com.example.mydictionary.random;

import android.content.Context;

import com.example.mydictionary.data.SQLOperator;
import com.telbefen.byzm.data.WordModel;

import java.util.List;

/**
 * <p>
 * description: 随机显示示图的具体实现方法
 */

public class RandomPresenter implements RandomContract.Presenter {
    private RandomContract.View mView;
    private Context mContext;
    private SQLOperator mOperator;

    public RandomPresenter(RandomContract.View view, Context context) {
        mView = view;
        mContext = context;
    }

    @Override
    public void start() {
        mOperator = new SQLOperator(mContext);

        List<WordModel> list = mOperator.random();
        mView.setAdapterRandom(list);
        mOperator.close();
    }
}
