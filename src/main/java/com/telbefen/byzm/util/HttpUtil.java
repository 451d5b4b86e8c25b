/*
 * Runs each GET request on a new thread and reports either the body or the failure message to a
 * listener. The url method rewrites addresses when byzm.api.base is set, and YouDaoApi routes its
 * address through it too.
 */
package com.telbefen.byzm.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain GET requests off the main thread.
 */
public class HttpUtil {

    public static void sendHttpRequest(final String address, final HttpCallbackListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    // The address goes through url first, so a set byzm.api.base redirects this
                    // request as well.
                    connection = (HttpURLConnection) new URL(url(address)).openConnection();
                    connection.setRequestMethod("GET");
                    connection.setConnectTimeout(8000);
                    connection.setReadTimeout(8000);
                    BufferedReader reader = new BufferedReader(
                            new InputStreamReader(connection.getInputStream(), "UTF-8"));
                    StringBuilder response = new StringBuilder();
                    String line;
                    // readLine drops the line breaks, so a body spread over several lines reaches
                    // the listener as one joined string.
                    while ((line = reader.readLine()) != null) {
                        response.append(line);
                    }
                    reader.close();
                    // Called on the worker thread, not the main thread.
                    listener.onFinish(response.toString());
                } catch (IOException e) {
                    // Only IOException is caught, and its message may be null.
                    listener.onError(e.getMessage());
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }).start();
    }

    /**
     * With the system property byzm.api.base set, the address's scheme and host give way to that
     * base; path and query stay.
     */
    public static String url(String address) {
        String base = System.getProperty("byzm.api.base");
        return base == null ? address : address.replaceFirst("^\\w+://[^/]+", base);
    }
}
