/*
 * Turns a WordModel into screen content and fetches an online page URL for its word. initData
 * reads the model from the Intent, keeps the word in mWord, and pushes the word, title, meaning
 * and formatted examples to the view. start later uses mWord to request search JSON and reads
 * data.url from it. It then posts to the main thread to dismiss the dialog and load that URL, so
 * initData must run before start.
 */
package com.example.mydictionary.meaning;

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

public class MeaningPresenter implements MeaningContract.Presenter{

    private MeaningContract.View mView;
    private String mWord;
    /**
     * Bound to the main looper so the view updates posted from the request callback change widgets
     * on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public MeaningPresenter(MeaningContract.View view) {
        mView = view;
    }

    @Override
    public void start() {
        mView.showDialog();
        // Relies on mWord having been set by initData.
        HttpUtil.sendHttpRequest("https://api.shanbay.com/bdc/search/?word=" + Uri.encode(mWord), new HttpCallbackListener() {
            @Override
            public void onFinish(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject data = jsonObject.getJSONObject("data");

                    // A reply without data or url throws JSONException, which goes to onError.
                    final String url = data.getString("url");

                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mView.dismissDialog();
                            mView.loadWebView(url);
                        }
                    });


                } catch (JSONException e) {
                    e.printStackTrace();
                    onError(e.getMessage());
                }
            }

            @Override
            public void onError(String error) {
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
        // Expects a Serializable WordModel under the key "words", as OrderAdapter supplies it.
        WordModel wordModel = (WordModel) intent.getSerializableExtra("words");
        mWord = wordModel.getWords();
        String meaning = wordModel.getMeaning();

        mView.showWord(mWord);
        mView.setToolbar(mWord);
        mView.showMeaning(meaning);
        String lx = wordModel.getLx();
        if (!TextUtils.isEmpty(lx)){
            String res = "";
            // Example sentences are separated by the literal "/r/n" marker
            if (lx.contains("/r/n")){
                // For example, "a /r/n b" splits into "a " and " b", which the loop turns into
                // "a\n\nb\n\n".
                String[] arr = lx.split("/r/n");
                for (String a : arr)
                    res+=a.trim() +"\n\n";
                mView.showExample(res);
            }else{
                mView.showExample(lx.trim() + "\n\n");
            }
        }else{
            // TextUtils.isEmpty is true for both null and "", so either case shows the
            // placeholder.
            mView.showNoExample("无例句，可联网查询");
        }
    }
}
