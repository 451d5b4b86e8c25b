/*
 * Both checks read the active network from ConnectivityManager and answer false when there is no
 * manager or no active network. One tests whether the network is available, the other whether it
 * is connected.
 */
package com.telbefen.byzm.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Asks ConnectivityManager about the active network.
 */
public class NetUtil {

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService may return null, so a missing manager counts as no network.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isAvailable();
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }
}
