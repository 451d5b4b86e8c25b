/*
 * Drives the random-words screen under Robolectric after Start.host(). It checks that the list
 * holds 100 rows and that a pause and resume changes the first five words. It then checks that
 * tapping a row starts a screen carrying that word and asks MediaPlayer for its pronunciation
 * without holding the tap.
 */
package com.telbefen.byzm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;


import androidx.recyclerview.widget.RecyclerView;

import com.telbefen.byzm.data.WordModel;
import com.telbefen.byzm.random.RandomActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RandomTest {

    @Test
    public void everyResumeDrawsNewWordsAndATapOpensAndPlaysOne() throws Exception {
        Start.host();
        // Taken before any tap, because Screens.played installs the media provider that records
        // each data source once it has loaded.
        List<DataSource> played = Screens.played();
        ActivityController<RandomActivity> random = Robolectric.buildActivity(RandomActivity.class).setup();
        RecyclerView list = random.get().findViewById(R.id.random_recycler);
        assertEquals(100, list.getAdapter().getItemCount());
        List<String> first = words(list);

        // Only the first five rows are compared, and assertNotEquals passes as soon as any one of
        // them differs.
        random.pause().resume();
        assertEquals(100, list.getAdapter().getItemCount());
        assertNotEquals(first, words(list));

        String tapped = Screens.rowText(list, 3, R.id.item_random_word);
        // Fails if the click advanced the clock, then idles three seconds so the two-second load
        // finishes and its source is recorded.
        Screens.tapWithoutWaiting(Screens.row(list, 3));
        assertEquals(tapped, ((WordModel) Screens.nextStarted().getSerializableExtra("words")).getWords());
        // The expected source is the tapped word placed unencoded into the voice url with type=1.
        assertTrue(played.contains(DataSource.toDataSource("http://dict.youdao.com/dictvoice?audio=" + tapped + "&type=1")));
    }

    /**
     * Texts of the first five rows, each laid out by scrolling to it.
     */
    private static List<String> words(RecyclerView list) {
        List<String> words = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            words.add(Screens.rowText(list, i, R.id.item_random_word));
        }
        return words;
    }
}
