/*
 * Screen for translating free text online. A click on the translation view hides the keyboard,
 * checks the network, and passes trimmed, non-empty input to NetSearchPresenter.translation. The
 * presenter reports back through showProgress, dismissProgress and showResult, and the result is
 * shown in mResult. The Up arrow closes the screen.
 */
package com.example.mydictionary.netsearch;

import android.app.ProgressDialog;
import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.snackbar.Snackbar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.telbefen.byzm.R;
import com.tad.AdUtils;
import com.telbefen.byzm.util.NetUtil;

public class NetSearchActivity extends AppCompatActivity implements NetSearchContract.View,View.OnClickListener {

    private NetSearchContract.Presenter mPresenter;

    private EditText input;
    private TextView translation;
    private TextView mResult;
    private Toolbar mToolbar;

    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_netsearch);

        AdUtils gdt = new AdUtils(this,R.id.bannerContainer);
        gdt.bannerInit();

        // The presenter is only used from the click path, so creating it before the views are
        // looked up is enough.
        mPresenter = new NetSearchPresenter(this);

        mToolbar = findViewById(R.id.netsearch_toolbar);
        input = findViewById(R.id.input);
        translation = findViewById(R.id.translation);
        mResult = findViewById(R.id.result);

        // Its message and cancelable flag are set each time in showProgress, not here.
        mProgressDialog = new ProgressDialog(this);

        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Fixed title for this screen, shown next to the Up arrow enabled above.
        getSupportActionBar().setTitle("网络查找");

        translation.setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.translation:
                // The keyboard is hidden first, so it closes even when no request is sent.
                hideInput(input);
                if (NetUtil.isNetworkAvailable(this)){
                    // Trimming makes whitespace-only input count as empty, so it gets the prompt
                    // Snackbar instead of a request.
                    String mess = input.getText().toString().trim();
                    if (!TextUtils.isEmpty(mess)){
                        mPresenter.translation(mess);
                    }else{
                        Snackbar.make(v,"请输入要翻译的内容",Snackbar.LENGTH_SHORT).show();
                    }
                }else{
                    Snackbar.make(v,"无网络连接，此功能暂不可用!",Snackbar.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void showProgress() {
        // Set on every show, so the dialog always reads "Loading..." and can be cancelled with
        // back.
        mProgressDialog.setMessage("Loading...");
        mProgressDialog.setCancelable(true);
        mProgressDialog.show();
    }

    @Override
    public void dismissProgress() {
        mProgressDialog.dismiss();
    }

    @Override
    public void showResult(String s) {
        mResult.setText(s);
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    /**
     * Hides the soft keyboard attached to the given view's window; the 0 passes no extra flags.
     */
    private void hideInput(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
}
