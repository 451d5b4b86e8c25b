/*
 * Sends text to a translation web service as a signed form POST and leaves the answer to the
 * caller's OkHttp callback. Each sendRequest call makes a fresh salt and a timestamp in seconds.
 * The input method shortens the text for the signature, and sha256 turns the joined string into
 * lowercase hex. The request goes through HttpUtil.url, so a set byzm.api.base redirects it, and
 * one OkHttpClient is shared by every call.
 */
package com.telbefen.byzm.netsearch;

import com.telbefen.byzm.util.HttpUtil;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The translation web API: posts the text in its signed form and hands the response to the
 * callback, on OkHttp's thread.
 */
public class YouDaoApi {
    private static final String URL = "https://openapi.youdao.com/api";
    private static final String APP_KEY = "YOUR_YOUDAO_APP_KEY";
    private static final String APP_SECRET = "YOUR_YOUDAO_APP_SECRET";

    private static final OkHttpClient sClient = new OkHttpClient();

    public static void sendRequest(String text, Callback callback) {
        // A random UUID per request, so two requests for the same text in the same second still
        // carry different signs.
        String salt = UUID.randomUUID().toString();
        // Seconds since the epoch, not milliseconds; the same value goes into both the form field
        // and the sign.
        String curtime = String.valueOf(System.currentTimeMillis() / 1000);
        FormBody body = new FormBody.Builder()
                .add("q", text)
                .add("from", "auto")
                .add("to", "auto")
                .add("appKey", APP_KEY)
                .add("salt", salt)
                .add("curtime", curtime)
                .add("signType", "v3")
                .add("sign", sha256(APP_KEY + input(text) + salt + curtime + APP_SECRET))
                .build();
        // enqueue returns at once and the callback runs on an OkHttp worker thread, so a callback
        // that updates views must post back to the main thread first.
        Request request = new Request.Builder().url(HttpUtil.url(URL)).post(body).build();
        sClient.newCall(request).enqueue(callback);
    }

    /**
     * The text as the sign takes it: past 20 characters, its first 10, its length and its last 10.
     */
    private static String input(String text) {
        // A 25-character text gives its characters 0 to 9, then "25", then characters 15 to 24;
        // texts of 20 characters or fewer go into the sign unchanged.
        int length = text.length();
        return length <= 20 ? text
                : text.substring(0, 10) + length + text.substring(length - 10);
    }

    private static String sha256(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // %02x keeps each byte's leading zero and prints a negative byte as its unsigned
                // two-digit form, so the result is always 64 hex characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // SHA-256 is an algorithm every Java platform must provide, so this branch is not
            // expected to run.
            throw new IllegalStateException(e);
        }
    }
}
