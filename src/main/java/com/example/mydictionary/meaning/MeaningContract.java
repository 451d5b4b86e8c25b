/*
 * Declares the contract between the meaning screen and its presenter. The presenter takes the
 * launching Intent through initData and inherits start from BasePresenter. The view exposes
 * setters for each part of the entry, control of the progress dialog and a WebView load.
 */
package com.example.mydictionary.meaning;

import android.content.Intent;

import com.example.mydictionary.BasePresenter;
import com.example.mydictionary.BaseView;

public interface MeaningContract {

    interface Presenter extends BasePresenter {
        void initData(Intent intent);
    }

    interface View extends BaseView  {
        void showWord(String word);
        void showMeaning(String meaning);
        void setToolbar(String word);
        void showDialog();
        void dismissDialog();
        void loadWebView(String url);
        void showNoExample(String s);
        void showExample(String s);
    }
}
