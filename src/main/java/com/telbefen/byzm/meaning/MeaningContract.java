/*
 * Pairs the word-detail screen with its presenter: the presenter pushes word, meaning, examples,
 * title, dialog state and a page URL through View.
 */
package com.telbefen.byzm.meaning;

import android.content.Intent;

import com.telbefen.byzm.BasePresenter;
import com.telbefen.byzm.BaseView;

/**
 * 契约类
 */

public interface MeaningContract {
    interface View extends BaseView {
        void showNoExample(String example);

        void showExample(String example);

        void showWord(String words);

        void showMeaning(String Meaning);

        void setToolbar(String title);

        void showDialog();

        void dismissDialog();

        void loadWebView(String url);
    }

    interface Presenter extends BasePresenter {
        /**
         * Reads the word data from the Intent and fills the view.
         */
        void initData(Intent intent);
    }
}
