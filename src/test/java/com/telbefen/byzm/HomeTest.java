/*
 * Checks the home screen's daily list. The first start of a day stores 100 distinct words under
 * today's date. After that, each resume recounts progress from whatever list is stored, and a list
 * stored on another day is drawn again. Shortening the stored list before a resume plays the part
 * of words finished in study.
 */
package com.telbefen.byzm;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.telbefen.byzm.data.WordModel;
import com.telbefen.byzm.main.MainActivity;
import com.telbefen.byzm.main.MainPresenter;
import com.telbefen.byzm.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * The same yyyy-MM-dd form that SPUtils.popDay is expected to hold.
     */
    private final String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    @Test
    public void firstStartOfTheDayDrawsHundredWordsAndLaterStartsShowTheProgress() throws Exception {
        Start.host();
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        List<WordModel> words = SPUtils.popWords(Screens.app());
        assertEquals(100, words.size());
        assertEquals(today, SPUtils.popDay(Screens.app()));
        assertEquals(100, words.stream().map(WordModel::getWords).distinct().count());

        // Keeping 30 of the 100 words means 70 count as done when the screen resumes.
        SPUtils.pushWords(Screens.app(), words.subList(0, 30));
        home.pause().resume();
        assertEquals("70", Screens.text(home.get(), R.id.complete_words));
        assertEquals("还剩30个单词", Screens.text(home.get(), R.id.other_words));
        // The presenter's static list is refilled from the stored list as well.
        assertEquals(30, MainPresenter.mModelList.size());

        // An empty stored list, unlike a missing one, means the day is finished: 100 done, the
        // finished text shown and the remaining-count line gone.
        SPUtils.pushWords(Screens.app(), new ArrayList<>());
        home.pause().resume();
        assertEquals("100", Screens.text(home.get(), R.id.complete_words));
        assertEquals("已完成今日的练习", Screens.text(home.get(), R.id.start_lean));
        assertEquals(View.GONE, home.get().findViewById(R.id.other_words).getVisibility());
    }

    @Test
    public void aListFromAnotherDayIsDrawnAnew() throws Exception {
        Start.host();
        // Any value other than today makes the stored one-word list stale, so the start must
        // replace it with a fresh 100 and store today's date.
        SPUtils.pushDay(Screens.app(), today.equals("01") ? "02" : "01");
        WordModel word = new WordModel();
        word.setWords("old");
        List<WordModel> old = new ArrayList<>();
        old.add(word);
        SPUtils.pushWords(Screens.app(), old);

        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(today, SPUtils.popDay(Screens.app()));
        assertEquals(100, SPUtils.popWords(Screens.app()).size());
    }
}
