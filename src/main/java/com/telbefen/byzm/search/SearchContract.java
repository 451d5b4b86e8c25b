package com.telbefen.byzm.search;

import com.telbefen.byzm.BasePresenter;
import com.telbefen.byzm.BaseView;
import com.telbefen.byzm.data.WordModel;

import java.util.List;

/**
 * Pairs the search presenter, which takes a keyword string, with the search view, which receives a
 * WordModel list to display.
 */
public interface SearchContract {
    //定义两个接口,一个P,一个V
    interface Presenter extends BasePresenter {
        void query(String keyword);
    }

    interface View extends BaseView {
        void setAdapterData(List<WordModel> list);
    }

}
