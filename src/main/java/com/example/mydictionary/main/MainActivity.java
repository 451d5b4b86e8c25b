/*
 * Home screen that shows today's study progress and opens the study, search, random, order and
 * online-search screens. onCreate sets up the banner through AdUtils, shows the privacy agreement
 * dialog on first run, binds views and listeners, and creates a MainPresenter. onResume calls the
 * presenter's start() once write-storage permission is granted, either directly or later from
 * onRequestPermissionsResult. The presenter pushes its results back through the MainContract.View
 * setters, which write straight into the bound views. gdt must exist before xhxy() runs, because
 * both accepting and skipping the agreement call into it.
 */
package com.example.mydictionary.main;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telbefen.byzm.R;
import com.telbefen.byzm.main.MainContract;
import com.telbefen.byzm.main.MainPresenter;
import com.example.mydictionary.netsearch.NetSearchActivity;
import com.telbefen.byzm.order.OrderActivity;
import com.telbefen.byzm.random.RandomActivity;
import com.telbefen.byzm.search.SearchActivity;
import com.telbefen.byzm.study.StudyActivity;
import com.tad.AdUtils;
import com.telbefen.byzm.ui.CircleProgressBar;

public class MainActivity extends AppCompatActivity implements View.OnClickListener, MainContract.View {
    private Button startLearn;
    private TextView completeWords;
    private TextView allWords;
    private TextView hi;
    private TextView otherWords;
    /**
     * Created in onCreate and never replaced; setPresenter is empty, so this is the only presenter
     * reference.
     */
    private MainPresenter mPresenter;
    private Typeface mTypeface;
    private CircleProgressBar mCircleProgressBar;
    private LinearLayout orderLayout, randomLayout, netLayout, searchLayout;
    /**
     * Built and banner-initialized in onCreate before xhxy(), which may call isHuaweiPop on it at
     * once.
     */
    AdUtils gdt;
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /** Set once the storage permission has been asked for, so a denial is not asked again. */
    private boolean mPermissionAsked;


    /** 隐私协议对话框 */
    public void xhxy(){
        // The "xy" flag defaults to true, so the agreement dialog appears until it has been
        // accepted once; after that the else branch goes straight to isHuaweiPop(false).
        final SharedPreferences userSettings = getSharedPreferences("setting", Context.MODE_PRIVATE);
        boolean isXyDialog = userSettings.getBoolean("xy", true);
        if(isXyDialog) {
            View view=LayoutInflater.from(this).inflate(R.layout.yhxy_dialog,null);
            final Dialog xyDialog=new Dialog(this, R.style.dialogNoBg);
            xyDialog.setContentView(view);
            xyDialog.show();
            WindowManager.LayoutParams params =xyDialog.getWindow().getAttributes();
            // Fixed size in pixels, not dp, so the share of the screen the dialog covers depends
            // on display density.
            params.width=850;
            params.height=1200;
            xyDialog.getWindow().setAttributes(params);
            final TextView tvEnterApp= view.findViewById(R.id.tv_enter_app);
            CheckBox cb = view.findViewById(R.id.cb_privacy);
            // Ticking the box gives the enter button its checked colour and makes it clickable;
            // unticking reverts both, so the agreement can only be accepted while the box is
            // ticked.
            cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked){
                        tvEnterApp.setBackgroundColor(getResources().getColor(R.color.yhxy_checked));
                        tvEnterApp.setClickable(true);
                    }else{
                        tvEnterApp.setBackgroundColor(getResources().getColor(R.color.yhxy_notchecked));
                        tvEnterApp.setClickable(false);
                    }
                }
            });
            tvEnterApp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // commit() writes synchronously, so the flag is saved before the dialog closes
                    // and later launches skip the dialog.
                    userSettings.edit().putBoolean("xy", false).commit();
                    xyDialog.dismiss();

                    // On first run the pop step waits for acceptance and never runs while the
                    // dialog is still open.
                    isHuaweiPop(false);
                }
            });
            // setOnClickListener made it clickable; the box starts unticked.
            tvEnterApp.setClickable(cb.isChecked());
            TextView textMore = view.findViewById(R.id.text_yhxy_more);
            textMore.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            // Opens the full privacy text in a second, screen-filling dialog on top of the
            // agreement dialog, which is not dismissed and stays underneath.
            textMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    View ysView = LayoutInflater.from(MainActivity.this).inflate(R.layout.yszc_dialog,null);
                    final Dialog yxDialog = new Dialog(MainActivity.this, R.style.dialogNoBg);
                    yxDialog.setContentView(ysView);
                    yxDialog.show();
                    WindowManager.LayoutParams yxParams = yxDialog.getWindow().getAttributes();
                    yxParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    yxParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                    yxDialog.getWindow().setAttributes(yxParams);
                }
            });
        } else {
            isHuaweiPop(false);
        }
    }

    /**
     * Chooses between the two AdUtils pop calls; both calls in this class pass false, so
     * popStart() is the one used.
     */
    public void isHuaweiPop(boolean isHuawei) {
        if(isHuawei) {
            gdt.popInit();
        } else {
            gdt.popStart();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        //AdUtils
        gdt = new AdUtils(this, R.id.bannerContainer);
        gdt.bannerInit();
        //对话框
        xhxy();
        mCircleProgressBar = findViewById(R.id.circlrProgressBar);

        // Loads the custom font from the app assets once and applies it to the greeting and both
        // counters; otherWords keeps the default font.
        mTypeface = Typeface.createFromAsset(this.getAssets(),
                "ziti.ttf");
        hi = findViewById(R.id.hi);
        completeWords = findViewById(R.id.complete_words);
        allWords = findViewById(R.id.all_words);
        otherWords = findViewById(R.id.other_words);
        startLearn = findViewById(R.id.start_lean);
        orderLayout = findViewById(R.id.main_order);
        searchLayout = findViewById(R.id.search_layout);
        randomLayout = findViewById(R.id.main_random);
        netLayout = findViewById(R.id.main_search);
        hi.setTypeface(mTypeface);
        completeWords.setTypeface(mTypeface);
        allWords.setTypeface(mTypeface);
        startLearn.setOnClickListener(this);
        searchLayout.setOnClickListener(this);
        orderLayout.setOnClickListener(this);
        randomLayout.setOnClickListener(this);
        netLayout.setOnClickListener(this);
        // Created after every view it writes to is bound, and before onResume first calls start().
        mPresenter = new MainPresenter(this, getApplicationContext());
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // Without the permission, start() waits until the grant arrives in
            // onRequestPermissionsResult. The dialog resumes this screen, so it is asked once.
            if (!mPermissionAsked) {
                mPermissionAsked = true;
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        REQUEST_EXTERNAL_STORAGE);
            }
        } else {
            //权限同意
            mPresenter.start();
        }
    }

    @Override
    public void onClick(View v) {
        // Each tappable area opens its own screen; this activity is not finished, so back returns
        // here.
        switch (v.getId()) {
            case R.id.start_lean:
                Intent startIntent = new Intent(MainActivity.this, StudyActivity.class);
                startActivity(startIntent);
                break;
            case R.id.search_layout:
                Intent searchIntent = new Intent(MainActivity.this, SearchActivity.class);
                startActivity(searchIntent);
                break;
            case R.id.main_random:
                Intent randomIntent = new Intent(MainActivity.this, RandomActivity.class);
                startActivity(randomIntent);
                break;
            case R.id.main_order:
                Intent orderIntent = new Intent(MainActivity.this, OrderActivity.class);
                startActivity(orderIntent);
                break;
            case R.id.main_search:
                Intent netIntent = new Intent(MainActivity.this, NetSearchActivity.class);
                startActivity(netIntent);
                break;
            default:
                break;
        }
    }

    /**
     * Left empty because the presenter is created in onCreate with this view passed in, so nothing
     * needs storing here.
     */
    @Override
    public void setPresenter(MainContract.Presenter presenter) {
    }

    @Override
    public void finishStudy(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setCompleteWords(String complete) {
        completeWords.setText(complete);
    }

    @Override
    public void setStartLearn(String complete) {
        startLearn.setText(complete);
    }

    @Override
    public void setOtherWordsVisibility(int visibility) {
        otherWords.setVisibility(visibility);
    }

    @Override
    public void setOtherWordsText(String text) {
        otherWords.setText(text);
    }

    /**
     * percent arrives as a fraction from the presenter; for example, 60 of 100 words done gives
     * 0.6.
     */
    @Override
    public void setProgressBar(float percent) {
        mCircleProgressBar.setPercent(percent);
        mCircleProgressBar.start();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_EXTERNAL_STORAGE:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mPresenter.start();
                } else {
                    Toast.makeText(this, "You denied the permission", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }
}
