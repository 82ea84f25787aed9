/*
 * Static helper that asks ConnectivityManager for the active network and reports whether it is
 * connected; a missing service and having no active network both give false.
 */
package com.obdania.renthouse.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态。
 */
public class NetUtils {

    private NetUtils() {
    }

    /**
     * 网络是否可用: true when there is an active, connected network.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        // Connected means a network is joined, which does not prove it can reach the internet.
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
