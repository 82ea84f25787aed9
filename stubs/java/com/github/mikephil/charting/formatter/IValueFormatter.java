// Working replacement for MPAndroidChart's IValueFormatter (3.0.x API) written from this app's calls.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Turns a drawn value into its text. For a pie chart with setUsePercentValues(true) the value is the
 * slice's percentage (0-100), else the entry's own value.
 */
public interface IValueFormatter {

    String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler);
}
