package com.telbefen.byzm.util;

/**
 * Result of HttpUtil.sendHttpRequest; both methods are called on the request's own thread.
 */
public interface HttpCallbackListener {
    void onFinish(String response);

    void onError(String message);
}
