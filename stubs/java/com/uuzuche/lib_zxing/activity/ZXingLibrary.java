// Working replacement for android-zxingLibrary's ZXingLibrary written from this app's calls.
package com.uuzuche.lib_zxing.activity;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Set-up of the QR library: keeps the screen's size and density. Decoding a picture
 * ({@link CodeUtils#analyzeBitmap}) does not depend on it.
 */
public final class ZXingLibrary {

    private static DisplayMetrics displayMetrics;

    private ZXingLibrary() {
    }

    public static void initDisplayOpinion(Context context) {
        if (context != null) {
            displayMetrics = context.getResources().getDisplayMetrics();
        }
    }
}
