/*
 * Shows one dictionary entry passed in the launching Intent and, on request, loads an online page
 * for the word into a WebView. onCreate wires the views, then hands the Intent to
 * MeaningPresenter, which calls back through the MeaningContract.View methods to fill in the word,
 * toolbar title, meaning and example text. Tapping the query view checks connectivity and asks the
 * presenter to fetch a page URL. The presenter shows the progress dialog, and once the URL arrives
 * it dismisses the dialog and calls loadWebView.
 */
package com.example.mydictionary.meaning;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.snackbar.Snackbar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.telbefen.byzm.R;
import com.tad.AdUtils;
import com.telbefen.byzm.util.NetUtil;

public class MeaningActivity extends AppCompatActivity implements MeaningContract.View,View.OnClickListener{

    private Toolbar mToolbar;
    private TextView word;
    private TextView meaning;
    private TextView query;
    private TextView lx;

    private MeaningPresenter mPresenter;

    private ProgressDialog mProgressDialog;
    private WebView mWebView;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meaning);

        // AdUtils is given this activity and the bannerContainer id from the layout set just above.
        AdUtils gdt = new AdUtils(this,R.id.bannerContainer);
        gdt.bannerInit();

        word = findViewById(R.id.meaning_words);
        meaning = findViewById(R.id.meaning_meaning);
        lx = findViewById(R.id.meaning_lx);
        query = findViewById(R.id.meaning_quary);
        mToolbar = findViewById(R.id.meaning_toolbar);
        mWebView = findViewById(R.id.meaning_webview);
        // JavaScript is enabled so pages opened through loadWebView can run their scripts.
        mWebView.getSettings().setJavaScriptEnabled(true);

        setSupportActionBar(mToolbar);
        // The Up arrow's click arrives as android.R.id.home in onOptionsItemSelected, which
        // finishes the activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        query.setOnClickListener(this);

        mPresenter = new MeaningPresenter(this);

        // The dialog must exist before the query click can reach showDialog through the presenter.
        initProgressDialog();

        // Kept last in onCreate because the presenter immediately calls showWord, setToolbar and
        // showMeaning, which need the views and action bar set up above.
        initData(getIntent());
    }

    private void initProgressDialog() {
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("Loading...");
        // Cancelable, so the user can dismiss it with back while the request is still running.
        mProgressDialog.setCancelable(true);
    }

    private void initData(Intent intent) {
        mPresenter.initData(intent);
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void showNoExample(String s) {
        // The placeholder and the formatted examples share the same lx view.
        lx.setText(s);
    }

    @Override
    public void showExample(String s) {
        lx.setText(s);
    }

    @Override
    public void showWord(String s) {
        word.setText(s);
    }

    @Override
    public void showMeaning(String s) {
        // The stored meaning is parsed as HTML, so any markup in it renders as styled text.
        meaning.setText(Html.fromHtml(s));
    }

    @Override
    public void setToolbar(String s) {
        getSupportActionBar().setTitle(s);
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
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.meaning_quary:
                // The online lookup starts only when connected; otherwise a short Snackbar message
                // is shown instead.
                if (NetUtil.isNetworkConnected(this)) {
                    mPresenter.start();
                }else{
                    Snackbar.make(v,"无网络连接，此功能暂不可用",Snackbar.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
