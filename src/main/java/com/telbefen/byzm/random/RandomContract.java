/*
 * Pairs the random screen with its presenter, whose start() supplies a complete list through
 * setAdapterRandom.
 */
package com.telbefen.byzm.random;

import com.telbefen.byzm.BasePresenter;
import com.telbefen.byzm.BaseView;
import com.telbefen.byzm.data.WordModel;

import java.util.List;

public interface RandomContract {

    interface View extends BaseView {
        void setAdapterRandom(List<WordModel> list);
    }

    /**
     * Adds nothing to BasePresenter; RandomActivity calls only start() on it.
     */
    interface Presenter extends BasePresenter {

    }
}
