/*
 * Home screen of the word-study app: it shows today's progress and opens the study, search,
 * ordered, random and online-search screens. onCreate wires the footer links, starts the analytics
 * and ad helpers, applies the asset font and registers this activity as click listener for the
 * menu rows. MainPresenter is created once there, and onResume calls its start() so counts and the
 * progress ring are recomputed each time the user returns. The presenter pushes results back
 * through the MainContract.View setters at the end of the class.
 */
package com.telbefen.byzm.main;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.telbefen.byzm.R;
import com.telbefen.byzm.netsearch.NetSearchActivity;
import com.telbefen.byzm.order.OrderActivity;
import com.telbefen.byzm.random.RandomActivity;
import com.telbefen.byzm.search.SearchActivity;
import com.telbefen.byzm.study.StudyActivity;
import com.telbefen.byzm.ui.CircleProgressBar;
import com.privacyview.PrivacyAgainUtil;
import com.tad.AdUtils;
import com.tad.FankuiActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class MainActivity extends AppCompatActivity implements MainContract.View, View.OnClickListener {

    private CircleProgressBar mCircleProgressBar;
    private Typeface mTypeface;
    private TextView hi;
    private TextView completeWords;
    private TextView allWords;
    private TextView otherWords;

    private LinearLayout netLayout;
    private LinearLayout orderLayout;
    private LinearLayout searchLayout;
    private LinearLayout randomLayout;
    private Button startLearn;
    private MainPresenter mPresenter;


    /**
     * Ad helper bound to the bannerContainer view; bannerInit and popInit run once in onCreate.
     */
    AdUtils gdt;//广点通广告

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Opens the fixed URL through ACTION_VIEW, leaving the choice of app to the system.
        findViewById(R.id.rl_icp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setData(Uri.parse("https://beian.miit.gov.cn"));
                intent.setAction(Intent.ACTION_VIEW);
                startActivity(intent);
            }
        });


        findViewById(R.id.yhfk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, FankuiActivity.class));
            }
        });
        // Analytics SDK init with app key and channel string; page collection is set to automatic
        // mode.
        UMConfigure.init(MainActivity.this, "638ed8ceba6a5259c4c634e6", "O_CHANNEL", UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        gdt = new AdUtils(MainActivity.this, R.id.bannerContainer);
        gdt.bannerInit();
        gdt.popInit();

        findViewById(R.id.yszc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrivacyAgainUtil.showPrivacy(MainActivity.this);
            }
        });

        mCircleProgressBar = findViewById(R.id.circlrProgressBar);
        // The font is loaded from assets once and applied to three text views; otherWords keeps
        // the default face.
        mTypeface = Typeface.createFromAsset(getAssets(), "ziti.ttf");
        hi = findViewById(R.id.hi);
        completeWords = findViewById(R.id.complete_words);
        allWords = findViewById(R.id.all_words);
        otherWords = findViewById(R.id.other_words);
        startLearn = findViewById(R.id.start_lean);

        orderLayout = findViewById(R.id.main_order);
        searchLayout = findViewById(R.id.search_layout);
        randomLayout = findViewById(R.id.main_random);
        netLayout = findViewById(R.id.main_search);
        // The online-search row is hidden, although its click listener is still registered below.
        netLayout.setVisibility(View.GONE);
        hi.setTypeface(mTypeface);
        completeWords.setTypeface(mTypeface);
        allWords.setTypeface(mTypeface);
        startLearn.setOnClickListener(this);
        searchLayout.setOnClickListener(this);
        orderLayout.setOnClickListener(this);
        randomLayout.setOnClickListener(this);
        netLayout.setOnClickListener(this);
        // The presenter gets the application context, which it uses for SPUtils and the
        // SQLOperator database.
        mPresenter = new MainPresenter(this, getApplicationContext());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only once, so finishing a study session and coming back
        // refreshes the shown counts.
        mPresenter.start();

    }


    /**
     * Left empty: the presenter is held in mPresenter from onCreate instead.
     */
    @Override
    public void setPresenter(MainContract.Presenter presenter) {

    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id; an id not listed does nothing.
        switch (v.getId()) {
            case R.id.start_lean:
                startActivity(new Intent(MainActivity.this, StudyActivity.class));
                break;
            case R.id.search_layout:
                startActivity(new Intent(MainActivity.this, SearchActivity.class));
                break;
            case R.id.main_order:
                startActivity(new Intent(MainActivity.this, OrderActivity.class));
                break;
            case R.id.main_random:
                startActivity(new Intent(MainActivity.this, RandomActivity.class));
                break;
            case R.id.main_search:
                startActivity(new Intent(MainActivity.this, NetSearchActivity.class));
                break;

        }
    }


    /**
     * Shows the message as a short toast; the presenter calls it when today's words are already
     * finished.
     */
    @Override
    public void finishStudy(String message) {
        Toast.makeText(MainActivity.this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setCompleteWords(String words) {
        completeWords.setText(words);
    }

    @Override
    public void setStartLearn(String string) {
        startLearn.setText(string);
    }

    @Override
    public void setOtherWordsVisibility(int visibility) {
        otherWords.setVisibility(visibility);
    }

    @Override
    public void setOtherWordsText(String s) {
        otherWords.setText(s);
    }

    /**
     * Called from MainPresenter.start with a fraction such as 0.7 (70 of 100 words done); start()
     * on the bar runs after each new value.
     */
    @Override
    public void setProgressBar(float v) {
        mCircleProgressBar.setPercent(v);
        mCircleProgressBar.start();

    }
}
