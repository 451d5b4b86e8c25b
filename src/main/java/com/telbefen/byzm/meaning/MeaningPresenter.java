/*
 * Turns a WordModel carried by an Intent into display calls on the view. On start, it requests a
 * search result for the stored word and hands the page URL from the JSON reply to the view. HTTP
 * callbacks may arrive off the main thread, so every view update made from them is posted to a
 * Handler on the main looper. initData must run before start, because start builds its query from
 * the word that initData stores.
 */
package com.telbefen.byzm.meaning;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.telbefen.byzm.data.WordModel;
import com.telbefen.byzm.util.HttpCallbackListener;
import com.telbefen.byzm.util.HttpUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class MeaningPresenter implements MeaningContract.Presenter {

    private MeaningContract.View mView;
    /**
     * Set by initData and read by start to build the search query.
     */
    private String mWord;

    private Handler mHandler = new Handler(Looper.getMainLooper());

    public MeaningPresenter(MeaningContract.View view) {
        mView = view;
    }

    @Override
    public void start() {
        mView.showDialog();
        // mWord is null until initData has run.
        String url = "https://api.shanbay.com/bdc/search/?word=" + Uri.encode(mWord);
        HttpUtil.sendHttpRequest(url, new HttpCallbackListener() {
            @Override
            public void onFinish(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A reply shaped like {"data":{"url":"..."}} yields the url; if the data
                    // object or the url field is missing, JSONException is thrown.
                    JSONObject dataObject = jsonObject.getJSONObject("data");
                    final String urlString = dataObject.getString("url");
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mView.dismissDialog();
                            mView.loadWebView(urlString);
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Parse failures take the same path as request failures, which only closes the
                    // dialog and leaves the WebView unchanged.
                    onError(e.getMessage());
                }
            }

            @Override
            public void onError(String message) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mView.dismissDialog();
                    }
                });
            }
        });
    }

    @Override
    public void initData(Intent intent) {
        // Expects a serializable WordModel under the key "words".
        WordModel words = (WordModel) intent.getSerializableExtra("words");

        mWord = words.getWords();
        String meaning = words.getMeaning();
        mView.showWord(mWord);
        mView.setToolbar(mWord);
        mView.showMeaning(meaning);
        String lx = words.getLx();
        if (!TextUtils.isEmpty(lx)) {
            // The separator is the literal text "/r/n", not a CRLF. A non-empty lx without it is
            // one example.
            if (lx.contains("/r/n")) {
                // split takes a regex, but "/r/n" has no special characters and matches literally;
                // "a /r/n b" gives "a " and " b", which the loop turns into "a\n\nb\n\n".
                String[] split = lx.split("/r/n");
                // Accumulates each trimmed example followed by a blank line.
                String s1 = "";
                for (String s : split) {
                    s1 += s.trim() + "\n\n";
                }
                mView.showExample(s1);
            } else {
                mView.showExample(lx.trim() + "\n\n");
            }
        } else {
            // Placeholder shown when the word has no example text.
            mView.showNoExample("sorry 暂无例句...");
        }
    }
}
