/*
 * Fetches one random word list from SQLOperator each time start() runs and passes it to the view.
 * A new operator is opened on each call and closed right after the hand-off.
 */
package com.telbefen.byzm.random;

import android.content.Context;

import com.telbefen.byzm.data.SQLOperator;
import com.telbefen.byzm.data.WordModel;

import java.util.List;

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
