/*
 * Translates user-typed text online. Tapping the translation view hides the keyboard, checks
 * network availability and a non-empty trimmed input, then hands the text to NetSearchPresenter.
 * The presenter drives the progress dialog and the result text through the View methods. Empty
 * input or no network shows a Snackbar instead, and no request is sent.
 */
package com.telbefen.byzm.netsearch;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.telbefen.byzm.R;
import com.telbefen.byzm.util.NetUtil;
import com.google.android.material.snackbar.Snackbar;
import com.tad.AdUtils;

/**
 * 网络翻译
 */

public class NetSearchActivity extends AppCompatActivity implements NetSearchContract.View, View.OnClickListener {


    private Toolbar mToolbar;

    private EditText input;

    private TextView translation;

    private TextView mResult;

    private NetSearchContract.Presenter mPresenter;

    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_netsearch);
        AdUtils adUtils = new AdUtils(this, R.id.bannerContainer);
        adUtils.bannerInit();
        // Created first, before the click listener is attached, so a tap always finds a presenter.
        mPresenter = new NetSearchPresenter(this);
        mToolbar = findViewById(R.id.netsearch_toolbar);
        input = findViewById(R.id.input);
        translation = findViewById(R.id.translation);
        mResult = findViewById(R.id.result);
        // The message and cancelable flag are set in showProgress each time the dialog opens.
        mProgressDialog = new ProgressDialog(this);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("网络查找");
        translation.setOnClickListener(this);
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.translation:
                // Runs before any check, so the keyboard closes even when the request is refused.
                hideInput(input);
                if (NetUtil.isNetworkAvailable(this)) {
                    // Trimming makes whitespace-only input count as empty, so it gets the prompt
                    // rather than a request.
                    String content = input.getText().toString().trim();
                    if (!TextUtils.isEmpty(content)) {
                        mPresenter.translation(content);
                    } else {
                        Snackbar.make(v, "请输入要翻译的内容", Snackbar.LENGTH_SHORT).show();
                    }
                } else {
                    Snackbar.make(v, "无网络连接，此功能暂不可用!", Snackbar.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void showProgress() {
        mProgressDialog.setMessage("Loading...");
        // Back dismisses the dialog without stopping the request, whose result still fills mResult
        // later.
        mProgressDialog.setCancelable(true);
        mProgressDialog.show();
    }

    @Override
    public void dismissProgress() {
        mProgressDialog.dismiss();
    }

    @Override
    public void showResult(String result) {
        mResult.setText(result);
    }

    //隐藏输入法的方法
    private void hideInput(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.
                INPUT_METHOD_SERVICE);
        // Uses the input field's window token; flag 0 adds no extra conditions to hiding.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
