/*
 * Pairs the random-word screen's presenter, which adds nothing to BasePresenter, with a view that
 * only receives the list to display.
 */
package com.example.mydictionary.random;

import com.example.mydictionary.BasePresenter;
import com.example.mydictionary.BaseView;
import com.telbefen.byzm.data.WordModel;

import java.util.List;

/**
 * <p>
 * description: 显示随机界面的合同
 */

public interface RandomContract {
    interface Presenter extends BasePresenter {

    }

    interface View extends BaseView {
        void setAdapterRandom(List<WordModel> list);
    }
}
