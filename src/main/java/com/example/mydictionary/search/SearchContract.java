/*
 * Pairs the search screen's presenter, which runs a query for a given string, with its view, which
 * receives the resulting word list to display.
 */
package com.example.mydictionary.search;

import com.example.mydictionary.BasePresenter;
import com.example.mydictionary.BaseView;
import com.telbefen.byzm.data.WordModel;

import java.util.List;

/**
 * <p>
 * description:搜索界面的合同
 */

public interface SearchContract {
    interface Presenter extends BasePresenter {
        void query(String words);
    }

    interface View extends BaseView {
        void setAdapterData(List<WordModel> list);
    }
}
