/*
 * Decides what the home screen shows from the word set saved for today. start() compares the saved
 * day with today's date. On the same day it reports progress from the saved list or says practice
 * is finished. On any other day it draws a fresh random set and saves it with today's date.
 */
package com.example.mydictionary.main;

import android.content.Context;
import android.view.View;

import com.example.mydictionary.data.SQLOperator;
import com.telbefen.byzm.data.WordModel;
import com.telbefen.byzm.util.SPUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MainPresenter implements MainContract.Presenter {

    private MainContract.View mView;
    private Context mContext;
    private SQLOperator mSQLOperator;
    public static List<WordModel> mModelList = new ArrayList<>();

    public MainPresenter(MainContract.View view,
                         Context context) {
        mContext = context;
        mView = view;
    }

    @Override
    public void start() {
        List<WordModel> modelList = SPUtils.popWords(mContext);
        // The whole date is compared, so the same day number in another month is another day.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String day = sdf.format(new Date());
        // Progress assumes a set of 100: with 40 words left, completed shows 60 and the bar gets
        // 0.6; with 0 left the button says done and the remaining-words hint is hidden.
        if (modelList != null && SPUtils.popDay(mContext).equals(day)) {
            int size = modelList.size();
            float count = 100 - size;
            mView.setCompleteWords("" + (100 - size));
            if(size == 0) {
                mView.setStartLearn("已完成今日的练习");
                mView.setOtherWordsVisibility(View.GONE);
            }else {
                mView.setOtherWordsText("还剩" + size + "个单词");
            }
            mView.setProgressBar(count / 100);
            // Cleared and refilled rather than replaced, so existing references to the static list
            // see today's words.
            mModelList.clear();
            mModelList.addAll(modelList);

        }else if(modelList == null && SPUtils.popDay(mContext).equals(day)) {
            mView.finishStudy("今日练习已完成");
        } else {
            initData(day);
        }
    }

    /**
     * Replaces mModelList with a new list, unlike the same-day path, and calls no view method.
     */
    private void initData(String day) {
        mSQLOperator = new SQLOperator(mContext);
        mModelList = mSQLOperator.initData();
        SPUtils.pushDay(mContext, day);
        SPUtils.pushWords(mContext, mModelList);
        mSQLOperator.close();
    }

}
