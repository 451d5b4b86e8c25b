/*
 * Runs a search on each query call: it opens a new SQLOperator, fetches words matching the string
 * through queryLike, passes the list to the view and closes the operator. start does nothing, so
 * no results appear before the first query.
 */
package com.telbefen.byzm.search;

import android.content.Context;

import com.telbefen.byzm.data.SQLOperator;
import com.telbefen.byzm.data.WordModel;

import java.util.List;

/**
 * <p>
 * description: 搜索列表的具体实现
 */

public class SearchPresenter implements SearchContract.Presenter {
    private Context mContext;
    private SearchContract.View mView;
    private SQLOperator mOperator;
    private List<WordModel> mModelList;

    public SearchPresenter(SearchContract.View view, Context context) {
        mView = view;
        mContext = context;
    }

    @Override
    public void start() {
    }

    @Override
    public void query(String str) {
        mOperator = new SQLOperator(mContext);
        mModelList = mOperator.queryLike(str);
        mView.setAdapterData(mModelList);
        mOperator.close();
    }
}
