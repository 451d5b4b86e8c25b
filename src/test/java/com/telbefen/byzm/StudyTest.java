/*
 * Follows the study path from home. The start button opens StudyActivity with the captured Intent,
 * and its 100 rows are checked against the list that SPUtils.popWords returns. A long press on row
 * 0 removes that word from the stored list, and a tap on row 4 opens MeaningActivity with the word
 * now at index 4. Resuming home then shows one word done and 99 left.
 */
package com.telbefen.byzm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.telbefen.byzm.data.WordModel;
import com.telbefen.byzm.main.MainActivity;
import com.telbefen.byzm.meaning.MeaningActivity;
import com.telbefen.byzm.study.StudyActivity;
import com.telbefen.byzm.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StudyTest {

    @Test
    public void longPressRemembersAWordAndHomeShowsTheNewProgress() throws Exception {
        Start.host();
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        home.get().findViewById(R.id.start_lean).performClick();
        Intent started = Screens.nextStarted();
        assertEquals(StudyActivity.class.getName(), started.getComponent().getClassName());
        // Paused so that the later resume runs onResume again, which is where the test expects the
        // counts to be redrawn.
        home.pause();

        StudyActivity study = Robolectric.buildActivity(StudyActivity.class, started).setup().get();
        RecyclerView list = study.findViewById(R.id.words_recycle);
        assertEquals(100, list.getAdapter().getItemCount());
        // Read before the long press, on the premise that stored index 0 is the word shown in row
        // 0.
        String first = SPUtils.popWords(Screens.app()).get(0).getWords();
        Screens.row(list, 0).performLongClick();
        List<WordModel> left = SPUtils.popWords(Screens.app());
        // 100 stored words minus the one long-pressed leaves 99, and none of them may equal the
        // removed word.
        assertEquals(99, left.size());
        assertFalse(left.stream().anyMatch(word -> word.getWords().equals(first)));

        Screens.row(list, 4).performClick();
        Intent opening = Screens.nextStarted();
        assertEquals(MeaningActivity.class.getName(), opening.getComponent().getClassName());
        WordModel opened = (WordModel) opening.getSerializableExtra("words");
        // After the removal the old index 5 is index 4, so this match shows that the rows follow
        // the shortened list; unchanged rows would give the old index 4.
        assertEquals(left.get(4).getWords(), opened.getWords());

        home.resume();
        // 1 done pairs with the 99 left: 100 words minus the 99 still stored.
        assertEquals("1", Screens.text(home.get(), R.id.complete_words));
        assertEquals("还剩99个单词", Screens.text(home.get(), R.id.other_words));
    }
}
