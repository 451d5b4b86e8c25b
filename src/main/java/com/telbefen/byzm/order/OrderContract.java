/*
 * Pairs the ordered-list screen with its presenter: the presenter loads pages and the view
 * receives each page through notifyAdapter.
 */
package com.telbefen.byzm.order;

import com.telbefen.byzm.BasePresenter;
import com.telbefen.byzm.BaseView;
import com.telbefen.byzm.data.WordModel;

import java.util.List;

public interface OrderContract {

    interface Presenter extends BasePresenter {
        /**
         * Fetches the page after the last one sent and hands it to the view.
         */
        void load();
    }

    interface View extends BaseView {
        void notifyAdapter(List<WordModel> list);
    }
}
