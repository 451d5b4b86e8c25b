package com.example.mydictionary.main;

import com.example.mydictionary.BasePresenter;
import com.example.mydictionary.BaseView;

/**
 * Pairs the home screen view with its presenter.
 */
public interface MainContract {
    interface View extends BaseView<Presenter> {

        /**
         *  通知用户本次学习已完成
         * @param message 消息正文
         */
        void finishStudy(String message);

        /**
         * 设置完成学习的单词数量
         * @param complete 单词数
         */
        void setCompleteWords(String complete);

        /**
         * 设置开始学习按钮文字
         * @param complete
         */
        void setStartLearn(String complete);

        /**
         * 设置剩余单词提示的可见性
         * @param visibility
         */
        void setOtherWordsVisibility(int visibility);

        /**
         * 设置提醒文字
         * @param text
         */
        void setOtherWordsText(String text);

        /**
         * 设置完成状态
         * @param percent
         */
        void setProgressBar(float percent);
    }

    /**
     * Adds nothing beyond start().
     */
    interface Presenter extends BasePresenter {

    }
}
