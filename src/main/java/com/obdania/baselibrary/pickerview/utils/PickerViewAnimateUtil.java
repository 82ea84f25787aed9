/*
 * Maps a gravity value to a default slide animation resource, choosing the in or out variant by
 * flag.
 */
package com.obdania.baselibrary.pickerview.utils;

import android.view.Gravity;

import com.obdania.baselibrary.R;

public class PickerViewAnimateUtil {
    private static final int INVALID = -1;

    /**
     * Get default animation resource when not defined by the user
     */
    public static int getAnimationResource(int gravity, boolean isInAnimation) {
        switch (gravity) {
            case Gravity.BOTTOM:
                return isInAnimation ? R.anim.slide_in_bottom : R.anim.slide_out_bottom;
            default:
                // Every gravity except bottom returns -1, which is not a resource id.
                return INVALID;
        }
    }
}
