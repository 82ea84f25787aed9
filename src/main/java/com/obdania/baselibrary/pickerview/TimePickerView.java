/*
 * Lets the user pick a date on three NumberPicker wheels. The constructor sets the ranges and
 * suffix formatters, ties year and month changes to updateDayRange, and shows today through
 * setTime. returnData builds a Calendar from the wheel values and hands its Date to the listener;
 * in Type.YEAR the month and day wheels are hidden and their values are ignored.
 */
package com.obdania.baselibrary.pickerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.obdania.baselibrary.R;

import java.util.Calendar;
import java.util.Date;

/**
 * Date picker shown as a dialog at the bottom of the screen: year, month and day wheels
 * (Type.YEAR_MONTH_DAY) or only the year (Type.YEAR). On confirm the listener gets the chosen
 * date at 00:00 (Type.YEAR: January 1 of the chosen year).
 */
public class TimePickerView extends BasePickerView {

    public enum Type {
        YEAR_MONTH_DAY, YEAR
    }

    private static final int DEFAULT_START_YEAR = 1990;
    private static final int DEFAULT_END_YEAR = 2100;

    private final Type type;
    private final NumberPicker wvYear;
    private final NumberPicker wvMonth;
    private final NumberPicker wvDay;
    private OnTimeSelectListener timeSelectListener;

    public TimePickerView(Context context, Type type) {
        this(context, type, DEFAULT_START_YEAR, DEFAULT_END_YEAR);
    }

    public TimePickerView(Context context, Type type, int startYear, int endYear) {
        super(context, R.layout.pickerview_time);
        this.type = type;
        wvYear = (NumberPicker) view.findViewById(R.id.year);
        wvMonth = (NumberPicker) view.findViewById(R.id.month);
        wvDay = (NumberPicker) view.findViewById(R.id.day);

        wvYear.setMinValue(startYear);
        // The maximum is never below the start year, so a reversed range such as 2000..1995 offers
        // only 2000.
        wvYear.setMaxValue(Math.max(startYear, endYear));
        wvYear.setFormatter(new Suffix("年"));
        wvMonth.setMinValue(1);
        wvMonth.setMaxValue(12);
        wvMonth.setFormatter(new Suffix("月"));
        wvDay.setMinValue(1);
        wvDay.setMaxValue(31);
        wvDay.setFormatter(new Suffix("日"));
        NumberPicker.OnValueChangeListener dayRange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDayRange();
            }
        };
        // Only year and month affect the length of a month, so the day wheel has no listener of
        // its own.
        wvYear.setOnValueChangedListener(dayRange);
        wvMonth.setOnValueChangedListener(dayRange);
        NumberPicker[] wheels = {wvYear, wvMonth, wvDay};
        for (NumberPicker wheel : wheels) {
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        }
        if (type == Type.YEAR) {
            wvMonth.setVisibility(View.GONE);
            wvDay.setVisibility(View.GONE);
        }
        // Starting on today means the wheels always hold a valid date, even if setTime is never
        // called.
        setTime(new Date());

    }

    /**
     * 设置选中时间，年份超出范围时取最近的一年
     */
    public void setTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        int year = calendar.get(Calendar.YEAR);
        // A year outside the wheel's range takes the nearest end; with the default range, 1985
        // selects 1990.
        wvYear.setValue(Math.max(wvYear.getMinValue(), Math.min(year, wvYear.getMaxValue())));
        // Calendar months count from 0, but the wheel counts from 1.
        wvMonth.setValue(calendar.get(Calendar.MONTH) + 1);
        // setValue does not fire the change listener, so the day range is updated by hand here. It
        // happens before the day is set so that the day fits the month.
        updateDayRange();
        wvDay.setValue(calendar.get(Calendar.DAY_OF_MONTH));
    }

    public void setCyclic(boolean cyclic) {
        wvYear.setWrapSelectorWheel(cyclic);
        wvMonth.setWrapSelectorWheel(cyclic);
        wvDay.setWrapSelectorWheel(cyclic);
    }

    /**
     * 点击外部或返回键是否可以关闭
     */
    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener timeSelectListener) {
        this.timeSelectListener = timeSelectListener;
    }

    @Override
    protected void returnData() {
        dismiss();
        if (timeSelectListener != null) {
            Calendar calendar = Calendar.getInstance();
            // Clearing zeroes every field, so the date falls at 00:00 with no time left over from
            // the current moment.
            calendar.clear();
            if (type == Type.YEAR) {
                calendar.set(wvYear.getValue(), Calendar.JANUARY, 1);
            } else {
                // The wheel's months 1..12 go back to Calendar's 0..11.
                calendar.set(wvYear.getValue(), wvMonth.getValue() - 1, wvDay.getValue());
            }
            timeSelectListener.onTimeSelect(calendar.getTime());
        }
    }

    /**
     * Keeps the day wheel within the length of the chosen month, e.g. 1..28 for February 2017.
     */
    private void updateDayRange() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Day 1 is used so that a day missing from the target month, such as the 31st, cannot roll
        // the calendar into the next month.
        calendar.set(wvYear.getValue(), wvMonth.getValue() - 1, 1);
        wvDay.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private static class Suffix implements NumberPicker.Formatter {
        private final String suffix;

        Suffix(String suffix) {
            this.suffix = suffix;
        }

        @Override
        public String format(int value) {
            // Appends the unit to the number; for example, 3 with "月" shows "3月".
            return value + suffix;
        }
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }
}
