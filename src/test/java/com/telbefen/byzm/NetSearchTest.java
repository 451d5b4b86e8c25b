/*
 * Checks the translation screen against local servers. A normal answer must be flattened to one
 * line. Blank input and a missing network each get their snackbar. "翻译失败" must appear both for an
 * answer that carries an error code and when nothing listens at the address. byzm.api.base is
 * switched inside the test and put back in finally, so later tests reach the host's server again.
 */
package com.telbefen.byzm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.sun.net.httpserver.HttpServer;
import com.telbefen.byzm.netsearch.NetSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class NetSearchTest {

    private static NetSearchActivity translate(String text) {
        return translate(NetSearchActivity.class, text);
    }

    /**
     * Types the text, taps translate and runs the main looper once. The answer may still be
     * pending on a worker thread, so callers wait with Screens.await before reading it.
     */
    private static <T extends Activity> T translate(Class<T> type, String text) {
        T screen = Robolectric.buildActivity(type).setup().get();
        ((EditText) screen.findViewById(R.id.input)).setText(text);
        screen.findViewById(R.id.translation).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /**
     * Translates "good" on a screen of this type, whose request fails; the other version's
     * translation screen is checked with it too.
     */
    static void assertTranslationFails(Class<? extends Activity> type) throws Exception {
        // Waits for any result text, then checks that it is the failure message and that the
        // loading dialog was dismissed.
        Activity screen = translate(type, "good");
        Screens.await(() -> Screens.text(screen, R.id.result).length() > 0);
        assertEquals("翻译失败", Screens.text(screen, R.id.result));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void translatesTheTextIntoOneFlatLine() throws Exception {
        Start.host();
        NetSearchActivity screen = translate("Good morning Tom");
        Screens.await(() -> Screens.text(screen, R.id.result).length() > 0);
        // The expected result sits on one line, with its parts separated by single spaces.
        assertEquals("adj. 好的 n. 早晨；上午 Tom", Screens.text(screen, R.id.result));
    }

    @Test
    public void emptyInputAndNoNetworkEachGetTheirSnackbar() throws Exception {
        Start.host();
        // Input made only of spaces counts as empty.
        assertEquals("请输入要翻译的内容", Screens.text(translate("   "), R.id.snackbar_text));
        Screens.noNetwork();
        assertEquals("无网络连接，此功能暂不可用!", Screens.text(translate("good"), R.id.snackbar_text));
    }

    @Test
    public void anErrorCodeOrNoAnswerSaysTheTranslationFailed() throws Exception {
        String base = Start.host();
        HttpServer refusing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Answers every /api request with status 200 but with an error code in the body, so the
        // failure has to be read from the JSON and not from the HTTP status.
        refusing.createContext("/api", exchange -> {
            byte[] body = "{\"errorCode\":\"108\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        refusing.start();
        System.setProperty("byzm.api.base", "http://127.0.0.1:" + refusing.getAddress().getPort());
        try {
            assertTranslationFails(NetSearchActivity.class);
            // Once stopped, the same address refuses connections, so the second check covers the
            // request failure itself.
            refusing.stop(0);
            assertTranslationFails(NetSearchActivity.class);
        } finally {
            // Restored even when an assertion fails, so the following tests are not left pointing
            // at the refusing server.
            System.setProperty("byzm.api.base", base);
            refusing.stop(0);
        }
    }
}
