package com.obdania.renthouse.utils;

import android.content.res.Resources;

/**
 * 尺寸换算。There is no Context parameter, so the system display metrics are used.
 */
public class DensityUtil {

    private DensityUtil() {
    }

    /**
     * px 转 sp.
     */
    public static float px2sp(int pxValue) {
        float scaledDensity = Resources.getSystem().getDisplayMetrics().scaledDensity;
        return pxValue / scaledDensity;
    }
}
