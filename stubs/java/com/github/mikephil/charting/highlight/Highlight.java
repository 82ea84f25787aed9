// Working replacement for MPAndroidChart's Highlight written from this app's calls.
package com.github.mikephil.charting.highlight;

/** A selected value: for a pie chart x is the slice's index, y its value. */
public class Highlight {

    private final float x;
    private final float y;
    private final int dataSetIndex;

    public Highlight(float x, float y, int dataSetIndex) {
        this.x = x;
        this.y = y;
        this.dataSetIndex = dataSetIndex;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public int getDataSetIndex() {
        return dataSetIndex;
    }
}
