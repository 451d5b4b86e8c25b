/*
 * Decides on each start() whether to resume today's saved word list or build a new one. It
 * compares the saved day from SPUtils with today's date. The same day with a saved list updates
 * the view from that list, and the same day with no list shows a finished toast. Any other case
 * draws 100 fresh random words from SQLOperator and saves them with today's date.
 */
package com.telbefen.byzm.main;

import android.content.Context;
import android.view.View;

import com.telbefen.byzm.data.SQLOperator;
import com.telbefen.byzm.data.WordModel;
import com.telbefen.byzm.util.SPUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * MainActivity的逻辑
 */
public class MainPresenter implements MainContract.Presenter {

    private SQLOperator mSQLOperator;
    private Context mContext;
    private MainContract.View mView;
    /**
     * Static, so it holds the current day's words beyond this instance; start() refills it in
     * place, while initData replaces it.
     */
    public static List<WordModel> mModelList = new ArrayList<>();

    public MainPresenter(MainContract.View mView, Context mContext) {
        this.mContext = mContext;
        this.mView = mView;
    }

    @Override
    public void start() {
        List<WordModel> mList = SPUtils.popWords(mContext);  //从本地加载ArrayList
        // The whole date is compared, so the same day of month in another month is another day.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String nowDay = sdf.format(new Date());
        if ((mList != null) && SPUtils.popDay(mContext).equals(nowDay)) {
            int m = mList.size();
            // Assumes a batch of 100: with 30 words left, completed shows 70 and the ring gets
            // 0.7.
            float v = 100 - m;
            mView.setCompleteWords("" + (100 - m));
            if (m == 0) {
                mView.setStartLearn("已完成今日的练习");
                mView.setOtherWordsVisibility(View.GONE);
            } else {
                mView.setOtherWordsText("还剩" + m + "个单词");
            }

            mView.setProgressBar(v / 100);
            mModelList.clear();
            mModelList.addAll(mList);
        } else
            //如果mList == null 并且 day == nowDay 已完成今日的练习
            //其他情况下都要加载词库
            if ((mList == null) && SPUtils.popDay(mContext).equals(nowDay)) {
                mView.finishStudy("今日练习已完成");
            } else {
                initData(nowDay);
            }
    }

    private void initData(String nowDay) {
        mSQLOperator = new SQLOperator(mContext);  //初始化SQLOperator实例
        mModelList = mSQLOperator.initData();  //初始化ArrayList
        SPUtils.pushDay(mContext, nowDay);
        SPUtils.pushWords(mContext, mModelList);
        mSQLOperator.close();
    }


}
