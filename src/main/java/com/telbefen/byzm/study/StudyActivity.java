/*
 * Word list screen. It first sets up a popup ad and a banner ad in bannerContainer through
 * AdUtils. It then shows the static MainPresenter.mModelList in a vertical RecyclerView through
 * StudyAdapter. The adapter receives that list object itself, so long-press removals in the
 * adapter change the list held on MainPresenter.
 */
package com.telbefen.byzm.study;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telbefen.byzm.R;
import com.telbefen.byzm.main.MainPresenter;
import com.google.android.material.snackbar.Snackbar;
import com.tad.AdUtils;

/**
 * 单词列表
 *
 */

public class StudyActivity extends AppCompatActivity {
    Toolbar toolbar;
    RecyclerView recyclerView;
    StudyAdapter mStudyAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study);
        AdUtils adUtils = new AdUtils(this,R.id.bannerContainer);
        adUtils.popInit();
        adUtils.bannerInit();
        toolbar = findViewById(R.id.words_toolbar);
        toolbar.setTitle("单词列表");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        recyclerView = findViewById(R.id.words_recycle);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL,false));
        mStudyAdapter = new StudyAdapter(this, MainPresenter.mModelList);
        recyclerView.setAdapter(mStudyAdapter);
        // Tells the user that a long press marks a word as remembered; in StudyAdapter, a long
        // press removes the word from the list.
        Snackbar.make(recyclerView,"长按记住单词",Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow in the toolbar simply closes this screen.
        if (item.getItemId() == android.R.id.home){
             finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
