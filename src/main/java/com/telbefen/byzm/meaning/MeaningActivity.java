/*
 * Shows one word's details. MeaningPresenter reads the word, its HTML meaning and its examples
 * from the launching Intent during onCreate and pushes them into the text views. Tapping the word
 * plays its pronunciation from a URL through one MediaPlayer held in a static field, and onDestroy
 * releases that player. When the network is connected, tapping the query view makes the presenter
 * fetch a page URL, which is loaded into the WebView while the progress dialog is shown. The
 * presenter and the dialog must exist before initData runs, because the presenter calls back into
 * this view at once.
 */
package com.telbefen.byzm.meaning;

import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.telbefen.byzm.R;
import com.telbefen.byzm.util.NetUtil;
import com.tad.AdUtils;

import java.io.IOException;

/**
 * 单词释义类
 */

public class MeaningActivity extends AppCompatActivity implements MeaningContract.View, View.OnClickListener {


    private TextView word;
    private TextView meaning;
    private TextView lx;
    private TextView query;

    private Toolbar mToolbar;
    private WebView mWebView;

    private ProgressDialog mProgressDialog;
    private MeaningPresenter mPresenter;

    /**
     * Static, so one player is shared by every instance of this activity; playHttpAudio replaces
     * it and onDestroy releases and clears it.
     */
    private static MediaPlayer mediaPlayer;




    //播放网络音频
    public static void playHttpAudio(String audioUrl) {
        Log.i("---mzw---", "audioUrl : " + audioUrl);
        // Releasing the previous player first stops audio that is still playing, so a second tap
        // restarts playback instead of overlapping it.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer= new MediaPlayer();
        try {
            mediaPlayer.setDataSource(audioUrl);
            // start is deferred to onPrepared because a MediaPlayer cannot play until preparation
            // completes, and prepareAsync returns before that happens.
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            // Only setDataSource failures land here; playback is then silently skipped and the new
            // unprepared player stays in the field.
            Log.e("playHttpAudio", "playHttpAudio:" + e.getMessage());
        }
    }






    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meaning);
        AdUtils adUtils = new AdUtils(this, R.id.bannerContainer);
        adUtils.bannerInit();
        word =findViewById(R.id.meaning_words);
        meaning =findViewById(R.id.meaning_meaning);
        lx =findViewById(R.id.meaning_lx);
        query =findViewById(R.id.meaning_quary);

        mToolbar =findViewById(R.id.meaning_toolbar);
        mWebView =findViewById(R.id.meaning_webview);
        //启用Javascript
        mWebView.getSettings().setJavaScriptEnabled(true);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        query.setOnClickListener(this);

        // Created before initData, which uses it; the presenter immediately calls showWord,
        // setToolbar, showMeaning and one of the example methods.
        mPresenter = new MeaningPresenter(this);
        initProgressDialog();
        initData(getIntent());


    }




    private void initProgressDialog() {
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("Loading...");
        // Back dismisses the dialog, but nothing cancels the request, so its result may still load
        // afterwards.
        mProgressDialog.setCancelable(true);
    }

    private void initData(Intent intent) {
        mPresenter.initData(intent);
    }

    @Override
    public void showNoExample(String example) {
        lx.setText(example);
    }

    @Override
    public void showExample(String example) {
        lx.setText(example);
    }

    @Override
    public void showWord(final String words) {
        // Uri.encode escapes spaces and reserved characters, e.g. "ice cream" becomes
        // "ice%20cream", so phrases still form a valid query.
        final String url = "http://dict.youdao.com/dictvoice?audio="+Uri.encode(words)+"&type=1";
        // The listener captures this word's URL, so each tap replays the same audio through
        // playHttpAudio.
        word.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playHttpAudio(url);
            }
        });
        word.setText(words);
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void showMeaning(String Meaning) {
        // Html.fromHtml renders markup in the stored meaning, e.g. a <b> tag becomes bold text.
        meaning.setText(Html.fromHtml(Meaning));
    }

    @Override
    public void setToolbar(String title) {
        getSupportActionBar().setTitle(title);
    }

    @Override
    public void showDialog() {
        mProgressDialog.show();
    }

    @Override
    public void dismissDialog() {
        mProgressDialog.dismiss();
    }

    @Override
    public void loadWebView(String url) {
        mWebView.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static field means a later playHttpAudio finds no player to release and
        // just creates a new one.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow, enabled in onCreate, closes this screen.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.meaning_quary:
                // When offline the tap does nothing and shows no message.
                if (NetUtil.isNetworkConnected(this)) {
                    mPresenter.start();
                }
                break;
        }
    }
}
