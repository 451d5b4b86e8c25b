/*
 * Checks the word list screen: it starts with 11 items, and scrolling to the end loads 10 more. A
 * tap on a row both plays that word and opens the detail screen with it.
 */
package com.telbefen.byzm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.telbefen.byzm.data.WordModel;
import com.telbefen.byzm.order.OrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.util.DataSource;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    @Test
    public void scrollingToTheEndLoadsTheNextPageAndATapOpensThatWord() throws Exception {
        Start.host();
        List<DataSource> played = Screens.played();
        OrderActivity order = Robolectric.buildActivity(OrderActivity.class).setup().get();
        RecyclerView list = order.findViewById(R.id.order_recycler);
        // The count grows by 10 per page, from 11 to 21, and the first word sits at position 1.
        assertEquals(11, list.getAdapter().getItemCount());
        assertEquals("abandon", Screens.rowText(list, 1, R.id.item_order_word));

        // A scroll far past the content reaches the end and triggers the next page; idling the
        // main looper lets that page arrive before the count is read.
        list.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(21, list.getAdapter().getItemCount());
        assertEquals("accept", Screens.rowText(list, 17, R.id.item_order_word));

        Screens.tapWithoutWaiting(Screens.row(list, 17));
        Intent started = Screens.nextStarted();
        assertEquals("accept", ((WordModel) started.getSerializableExtra("words")).getWords());
        // Both effects of one tap are checked: the started Intent carries the WordModel, and that
        // word's pronunciation was played.
        assertTrue(played.contains(DataSource.toDataSource("http://dict.youdao.com/dictvoice?audio=accept&type=1")));
    }
}
