// Working replacement for MPAndroidChart's ViewPortHandler written from this app's calls.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/** The area of a chart view that the chart is drawn in (the view less its offsets). */
public class ViewPortHandler {

    private final RectF contentRect = new RectF();

    public RectF getContentRect() {
        return contentRect;
    }
}
