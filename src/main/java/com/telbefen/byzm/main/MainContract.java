/*
 * Pairs the home screen's view and presenter. The presenter adds nothing beyond start(), and the
 * view exposes setters the presenter drives.
 */
package com.telbefen.byzm.main;

import com.telbefen.byzm.BasePresenter;
import com.telbefen.byzm.BaseView;

/**
 * MainActivity的功能接口，其通过BaseView和Presenter实现对应功能方法
 *
 */
public interface MainContract {
    interface Presenter extends BasePresenter {

    }

    interface View extends BaseView<Presenter> {
        void finishStudy(String message);

        void setCompleteWords(String words);

        void setStartLearn(String string);

        /**
         * Takes a View visibility constant such as View.GONE.
         */
        void setOtherWordsVisibility(int visibility);

        void setOtherWordsText(String s);

        /**
         * Receives a fraction from 0 to 1.
         */
        void setProgressBar(float v);

    }
}
