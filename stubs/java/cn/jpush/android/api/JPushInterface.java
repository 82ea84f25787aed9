// Plain stand-in for JPush's JPushInterface: the real push SDK registers the device with outside
// servers, which can't be reached here. Nothing is registered and no push arrives.
// Only the names of the "notification opened" broadcast are kept, for the app's receiver.
package cn.jpush.android.api;

import android.content.Context;

/** Set-up calls do nothing; the device has no registration id (""). */
public final class JPushInterface {
    /** Broadcast when the user opens a notification; its extras carry EXTRA_EXTRA. */
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    /** The push message's custom fields, as a JSON string. */
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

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
