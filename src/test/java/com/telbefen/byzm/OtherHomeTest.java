/*
 * Checks the screens of the com.example.mydictionary package against the same host and the same
 * stored data. It covers the agreement dialog on first start, today's words waiting for the
 * storage permission, the detail screen's texts when offline, and the translation failure message.
 * Those screens share SPUtils and the "setting" preferences, so what they store is read back here.
 */
package com.telbefen.byzm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.mydictionary.main.MainActivity;
import com.example.mydictionary.meaning.MeaningActivity;
import com.example.mydictionary.netsearch.NetSearchActivity;
import com.telbefen.byzm.data.WordModel;
import com.telbefen.byzm.study.StudyActivity;
import com.telbefen.byzm.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

@RunWith(RobolectricTestRunner.class)
public class OtherHomeTest {

    /**
     * Reads the background as a plain colour; the cast fails unless the background is a
     * ColorDrawable.
     */
    private static int colour(TextView view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void firstStartAsksForTheAgreementAndLaterStartsDoNot() throws Exception {
        Start.host();
        Robolectric.buildActivity(MainActivity.class).setup();
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        TextView enter = agreement.findViewById(R.id.tv_enter_app);
        CheckBox box = agreement.findViewById(R.id.cb_privacy);
        Context context = Screens.app();
        // The enter button is not clickable and is greyed out until the box is checked. Unchecking
        // the box turns it off again.
        assertFalse(enter.isClickable());
        assertEquals(context.getColor(R.color.yhxy_notchecked), colour(enter));
        box.setChecked(true);
        assertTrue(enter.isClickable());
        assertEquals(context.getColor(R.color.yhxy_checked), colour(enter));
        box.setChecked(false);
        assertFalse(enter.isClickable());

        // The more link opens a second dialog on top and leaves the agreement open.
        agreement.findViewById(R.id.text_yhxy_more).performClick();
        assertNotSame(agreement, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        box.setChecked(true);
        // Entering closes the agreement and stores xy as false under "setting". The read's default
        // of true makes a missing value fail the check.
        enter.performClick();
        assertFalse(agreement.isShowing());
        assertFalse(context.getSharedPreferences("setting", Context.MODE_PRIVATE).getBoolean("xy", true));

        // A second start shows no dialog, so the latest dialog is still the one from before.
        Dialog last = ShadowDialog.getLatestDialog();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertSame(last, ShadowDialog.getLatestDialog());
    }

    @Test
    public void todaysWordsComeOnlyOnceStorageIsGranted() throws Exception {
        Start.host();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = controller.get();
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // On start, the home screen asks for write access to storage and holds back today's words
        // until it gets an answer.
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        assertEquals(storage[0], asked.requestedPermissions[0]);
        assertNull(SPUtils.popWords(Screens.app()));

        // A denial with request code 1 shows a toast and stores no words. Resuming does not ask
        // again, because the last request is still the same object.
        home.onRequestPermissionsResult(1, storage, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("You denied the permission", ShadowToast.getTextOfLatestToast());
        controller.pause().resume();
        assertSame(asked, shadowOf(home).getLastRequestedPermission());
        assertNull(SPUtils.popWords(Screens.app()));

        // A grant fills the stored list with 100 words right away.
        home.onRequestPermissionsResult(1, storage, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(100, SPUtils.popWords(Screens.app()).size());
        // The start and search entries open the study and translation screens of that package.
        home.findViewById(R.id.start_lean).performClick();
        assertEquals(StudyActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        home.findViewById(R.id.main_search).performClick();
        assertEquals(NetSearchActivity.class.getName(),
                Screens.nextStarted().getComponent().getClassName());
    }

    @Test
    public void itsWordScreenSaysWhenThereIsNoNetwork() throws Exception {
        Start.host();
        Screens.noNetwork();
        WordModel word = new WordModel();
        word.setWords("about");
        word.setMeaning("prep. 关于");
        Intent intent = new Intent(Screens.app(), MeaningActivity.class).putExtra("words", word);
        MeaningActivity meaning = Robolectric.buildActivity(MeaningActivity.class, intent).setup().get();
        // Without examples and offline, the text suggests looking the word up online; with an
        // example, it shows as usual.
        assertEquals("无例句，可联网查询", Screens.text(meaning, R.id.meaning_lx));
        word.setLx("We waited.");
        intent.putExtra("words", word);
        assertEquals("We waited.\n\n", Screens.text(
                Robolectric.buildActivity(MeaningActivity.class, intent).setup().get(), R.id.meaning_lx));
        // The lookup tap offline shows a snackbar, which appears only after the looper settles.
        meaning.findViewById(R.id.meaning_quary).performClick();
        Screens.settle();
        assertEquals("无网络连接，此功能暂不可用", Screens.text(meaning, R.id.snackbar_text));
    }

    @Test
    public void itsTranslationSaysWhenItFails() throws Exception {
        String base = Start.host();
        int closed;
        // Binding port 0 picks a free port. Closing the socket right away leaves a port that
        // nothing listens on, so the request is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        System.setProperty("byzm.api.base", "http://127.0.0.1:" + closed);
        try {
            NetSearchTest.assertTranslationFails(NetSearchActivity.class);
        } finally {
            // Restored so later tests reach the host's server again.
            System.setProperty("byzm.api.base", base);
        }
    }
}
