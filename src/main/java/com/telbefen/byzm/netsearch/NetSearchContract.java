/*
 * Pairs the translation screen with its presenter: View shows progress and a result, and Presenter
 * takes the text to translate.
 */
package com.telbefen.byzm.netsearch;

import com.telbefen.byzm.BasePresenter;
import com.telbefen.byzm.BaseView;

public interface NetSearchContract {
    interface View extends BaseView {
        void showProgress();

        void dismissProgress();

        void showResult(String result);
    }

    interface Presenter extends BasePresenter {
        void translation(String text);
    }
}
