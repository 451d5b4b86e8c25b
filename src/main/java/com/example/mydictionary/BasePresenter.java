/*
 * Declares the single start() entry point that presenters expose to their views.
 */
package com.example.mydictionary;

public interface BasePresenter {
    void start();
}
