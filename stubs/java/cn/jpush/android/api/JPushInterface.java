// Plain stand-in for JPush's JPushInterface: the real push SDK registers the device with outside
// servers, which can't be reached here. Nothing is registered and no push arrives.
package cn.jpush.android.api;

import android.content.Context;

/** Set-up calls do nothing; the device has no registration id (""). */
public final class JPushInterface {

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static String getRegistrationID(Context context) {
        return "";
    }
}
