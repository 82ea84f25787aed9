// Working replacement for KLog written from this app's calls; hands on to android.util.Log.
package com.socks.library;

import android.util.Log;

/**
 * Debug logging. {@link #init(boolean)} switches it on or off (the app passes false, so nothing is
 * printed in its release setting). A null message is printed as "null".
 */
public final class KLog {

    private static boolean showLog = true;

    private KLog() {
    }

    public static void init(boolean isShowLog) {
        showLog = isShowLog;
    }

    public static void d(String tag, Object msg) {
        if (showLog) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, Object msg) {
        if (showLog) {
            Log.i(tag, String.valueOf(msg));
        }
    }
}
