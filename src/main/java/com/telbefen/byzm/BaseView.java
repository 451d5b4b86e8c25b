/*
 * View contract through which a presenter instance is handed to a view.
 */
package com.telbefen.byzm;

public interface BaseView<T> {
    void setPresenter(T presenter);
}
