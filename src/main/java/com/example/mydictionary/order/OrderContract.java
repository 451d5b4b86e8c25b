/*
 * Contract for the paged word list. The presenter's load fetches the next page, and the view
 * receives each page through notifyAdapter.
 */
package com.example.mydictionary.order;

import com.example.mydictionary.BasePresenter;
import com.example.mydictionary.BaseView;
import com.telbefen.byzm.data.WordModel;

import java.util.List;

public interface OrderContract {

    interface Presenter extends BasePresenter{
        void load();
    }

    interface View extends BaseView{
        void notifyAdapter(List<WordModel> wordModels);
    }
}
