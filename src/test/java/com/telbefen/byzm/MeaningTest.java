/*
 * Checks the word detail screen, which gets its WordModel through the "words" extra. It tests how
 * the word, the meaning and the examples are shown, that tapping the word plays its pronunciation,
 * and how the online lookup behaves with a page, without one and offline.
 */
package com.telbefen.byzm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;

import com.telbefen.byzm.data.WordModel;
import com.telbefen.byzm.meaning.MeaningActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.util.DataSource;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MeaningTest {

    /**
     * Builds the screen through onCreate and onResume with the word as its only input.
     */
    private static MeaningActivity open(String words, String meaning, String lx) {
        WordModel word = new WordModel();
        word.setWords(words);
        word.setMeaning(meaning);
        word.setLx(lx);
        Intent intent = new Intent(Screens.app(), MeaningActivity.class).putExtra("words", word);
        return Robolectric.buildActivity(MeaningActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheWordAndPlaysItAndLooksItsPageUp() throws Exception {
        String base = Start.host();
        List<DataSource> played = Screens.played();
        MeaningActivity meaning = open("about", "prep. 关于<br>adv. 大约",
                "It is a book about animals./r/n这是一本关于动物的书。 /r/n We waited./r/n");
        assertEquals("about", Screens.text(meaning, R.id.meaning_words));
        assertEquals("about", meaning.getSupportActionBar().getTitle());
        // The <br> in the meaning becomes a line break.
        assertEquals("prep. 关于\nadv. 大约", Screens.text(meaning, R.id.meaning_meaning));
        // Each "/r/n"-separated piece is trimmed and followed by a blank line; the empty piece
        // after the last separator adds nothing.
        assertEquals("It is a book about animals.\n\n这是一本关于动物的书。\n\nWe waited.\n\n",
                Screens.text(meaning, R.id.meaning_lx));

        Screens.tapWithoutWaiting(meaning.findViewById(R.id.meaning_words));
        // The played source is the pronunciation address with the word in its query, so the word
        // text decides what is played.
        assertTrue(played.contains(DataSource.toDataSource("http://dict.youdao.com/dictvoice?audio=about&type=1")));

        WebView page = meaning.findViewById(R.id.meaning_webview);
        meaning.findViewById(R.id.meaning_quary).performClick();
        Screens.await(() -> shadowOf(page).getLastLoadedUrl() != null);
        // The page lives under the host's base address, so the lookup went through byzm.api.base.
        // The loading dialog is closed once the page has loaded.
        assertEquals(base + "/bdc/vocabulary/5/", shadowOf(page).getLastLoadedUrl());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void withoutExamplesNetworkOrPageNothingLoads() throws Exception {
        Start.host();
        assertEquals("He is able to swim.\n\n",
                Screens.text(open("able", "adj. 能够的", " He is able to swim. "), R.id.meaning_lx));
        MeaningActivity unknown = open("qwerty", "n. 键盘", null);
        // With no examples at all, a fallback text is shown instead.
        assertEquals("sorry 暂无例句...", Screens.text(unknown, R.id.meaning_lx));
        unknown.findViewById(R.id.meaning_quary).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        // For a word with no page, the loading dialog ends without the WebView loading anything.
        Screens.await(() -> !loading.isShowing());
        assertNull(shadowOf((WebView) unknown.findViewById(R.id.meaning_webview)).getLastLoadedUrl());

        Screens.noNetwork();
        MeaningActivity offline = open("about", "prep. 关于", null);
        offline.findViewById(R.id.meaning_quary).performClick();
        // Offline, the click opens no new dialog, so the latest dialog is still the earlier one.
        assertSame(loading, ShadowDialog.getLatestDialog());
    }
}
