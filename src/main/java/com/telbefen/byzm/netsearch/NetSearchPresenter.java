/*
 * Sends text to translate through YouDaoApi and turns the JSON reply into a display string.
 * Success needs errorCode "0" and a translation field. Every other outcome, including JSON errors
 * and network failures, ends in onFailure, which shows a failure message. Result text is posted
 * through a Handler on the main looper because the callback may arrive off the main thread.
 */
package com.telbefen.byzm.netsearch;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class NetSearchPresenter implements NetSearchContract.Presenter {

    private NetSearchContract.View mView;

    private Handler mHandler = new Handler(Looper.getMainLooper());

    public NetSearchPresenter(NetSearchContract.View view) {
        mView = view;
    }

    @Override
    public void start() {

    }

    @Override
    public void translation(String text) {
        mView.showProgress();
        YouDaoApi.sendRequest(text, new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                mView.dismissProgress();
                // The body is read once into a string and reused both for parsing and for the log
                // at the end.
                final String result = response.body().string();
                try {
                    JSONObject json = new JSONObject(result);
                    String errorCode = json.getString("errorCode");
                    // Only errorCode "0" shows a result; any other code, like onFailure, shows
                    // that the translation failed.
                    if(errorCode.equals("0")){
                        // getString also accepts a JSON array, giving text like ["hello"], which
                        // delete then strips.
                        final String translation = json.getString("translation");
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                mView.showResult(delete(translation));
                            }
                        });
                    } else {
                        // A non-zero code, e.g. "202", is reported through onFailure, the same
                        // path as a transport error.
                        onFailure(call, new IOException("errorCode " + errorCode));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    onFailure(call, new IOException(e));
                }
                // Logs the raw reply after handling, so error replies are logged too.
                Log.d("YouDaoApi", result);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("error", e.toString());
                mView.dismissProgress();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mView.showResult("翻译失败");
                    }
                });
            }
        });
    }

    /**
     * Strips quotes and brackets from the array text, e.g. ["hi","hey"] becomes hi,hey; commas
     * between items remain.
     */
    private String delete(String result) {
        return result.replaceAll("\"", "").replace("[", "").replace("]", "");
    }
}
