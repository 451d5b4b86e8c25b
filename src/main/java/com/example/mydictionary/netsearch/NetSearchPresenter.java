/*
 * Sends text through YouDaoApi.sendRequest with an OkHttp Callback. onResponse reads the body, and
 * when errorCode is "0" it takes the translation field and strips quotes and brackets from it. It
 * then posts the result to the main thread for showResult; a failure shows "翻译失败". start does
 * nothing on this screen.
 */
package com.example.mydictionary.netsearch;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.telbefen.byzm.netsearch.YouDaoApi;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class NetSearchPresenter implements NetSearchContract.Presenter{

    private NetSearchContract.View mView;
    /**
     * Used to move showResult onto the UI thread from the OkHttp callback.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public NetSearchPresenter(NetSearchContract.View view) {
        mView = view;
    }

    @Override
    public void start() {

    }

    @Override
    public void translation(String mess) {
        mView.showProgress();
        YouDaoApi.sendRequest(mess, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("error",e.toString());
                mView.dismissProgress();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mView.showResult("翻译失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                mView.dismissProgress();
                // string() reads the whole body once; result is reused for parsing and for the log
                // line below.
                String result = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Only an errorCode of "0" produces a result; any other code is shown as a
                    // failure.
                    if (jsonObject.getString("errorCode").equals("0")) {
                        final String translation = jsonObject.getString("translation");
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                mView.showResult(delete(translation));
                            }
                        });
                    } else {
                        onFailure(call, new IOException("errorCode " + jsonObject.getString("errorCode")));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    onFailure(call, new IOException(e));
                }
                Log.d("YouDaoApi",result);
            }
        });
    }

    /**
     * Strips JSON array punctuation, so the text ["hello","hi"] becomes hello,hi. replaceAll
     * treats the quote as a literal character in the regex.
     */
    private String delete(String s) {
        return s.replaceAll("\"", "").replace("[", "").replace("]", "");
    }
}
