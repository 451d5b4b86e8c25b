package com.example.mydictionary;

/**
 * Contract for views that are paired with a presenter of type T.
 */
public interface BaseView<T> {

    /**
     * 将 Presenter 和 View 相关联
     * @param presenter presenter
     */
    void setPresenter(T presenter);
}
