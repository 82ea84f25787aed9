// Working replacement for AndroidCommon's DateUtils written from this app's calls.
package com.code19.library;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** A time in milliseconds as local "yyyy-MM-dd HH:mm:ss". */
public final class DateUtils {

    private DateUtils() {
    }

    public static String formatDataTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(millis));
    }
}
