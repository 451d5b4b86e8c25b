/*
 * Contract for the free-text translation screen. The presenter takes the text to translate, and
 * the view shows or hides progress and displays the result string.
 */
package com.example.mydictionary.netsearch;

import com.example.mydictionary.BasePresenter;
import com.example.mydictionary.BaseView;

public interface NetSearchContract {

    interface Presenter extends BasePresenter{
        void translation(String mess);
    }
    interface View extends BaseView{
        void showProgress();
        void dismissProgress();
        void showResult(String s);
    }

}
