/*
 * Chart value formatter that prints the value with one decimal plus " %", without scaling, so the
 * data must already be percentages.
 */
package com.obdania.renthouse.utils;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

/**
 * 饼图数值显示为百分比, one decimal, e.g. 25.0 gives "25.0 %".
 */
public class MyPercentFormatter implements IValueFormatter {

    /**
     * The pattern groups thousands: 1234.56 gives "1,234.6".
     */
    private DecimalFormat mFormat = new DecimalFormat("###,###,##0.0");

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return mFormat.format(value) + " %";
    }
}
