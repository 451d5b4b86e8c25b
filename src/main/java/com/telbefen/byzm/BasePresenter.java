/*
 * Presenter contract with one start() entry point that views call.
 */
package com.telbefen.byzm;

public interface BasePresenter {

    void start();
}
