/*
 * Types into the search field and checks the result list. A two-letter prefix fills exactly ten
 * rows that all start with it, and a tapped row opens MeaningActivity carrying that word. A longer
 * prefix narrows the list to two rows, the delete button empties it, and an unmatched text gives
 * none.
 */
package com.telbefen.byzm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.telbefen.byzm.data.WordModel;
import com.telbefen.byzm.meaning.MeaningActivity;
import com.telbefen.byzm.search.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Test
    public void prefixSearchShowsAtMostTenAndOpensTheTappedWord() throws Exception {
        Start.host();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText field = search.findViewById(R.id.search_et);
        RecyclerView list = search.findViewById(R.id.search_recycler);

        // The count is read right after setText with no looper idle, so the list has to update
        // during the text change itself.
        field.setText("ab");
        assertEquals(10, list.getAdapter().getItemCount());
        for (int i = 0; i < 10; i++) {
            assertTrue(Screens.rowText(list, i, R.id.item_search_words).startsWith("ab"));
        }
        String tapped = Screens.rowText(list, 6, R.id.item_search_words);
        Screens.row(list, 6).performClick();
        Intent started = Screens.nextStarted();
        assertEquals(MeaningActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(tapped, ((WordModel) started.getSerializableExtra("words")).getWords());

        // The counts of 10 and 2 depend on the words the app searches for these prefixes.
        field.setText("abso");
        assertEquals(2, list.getAdapter().getItemCount());
        // Clearing must empty the list; zzz then checks the no-match case with text still in the
        // field.
        search.findViewById(R.id.search_delete).performClick();
        assertEquals(0, list.getAdapter().getItemCount());
        field.setText("zzz");
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
