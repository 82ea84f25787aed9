// Working replacement for CalendarListview's SimpleMonthAdapter written from this app's calls: one
// item per month, each a drawn month grid; taps pick a day, then a range.
package com.andexert.calendarlistview.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.Calendar;

/**
 * The months from 24 months before the current one to December of {@code controller.getMaxYear()},
 * so the current month is item 24 (where the app's "今天" scrolls to). The first tap
 * picks a day ({@code onDayOfMonthSelected}); a second tap on the same or a later day closes the
 * range ({@code onDateRangeSelected}); a tap on an earlier day starts over from that day, and so
 * does the tap after a closed range.
 */
public class SimpleMonthAdapter extends RecyclerView.Adapter<SimpleMonthAdapter.ViewHolder> {

    /** How many months the list shows before the current one. */
    static final int MONTHS_BEFORE = 24;

    private final Context context;
    private final DatePickerController controller;
    private final int firstYear;
    private final int firstMonth;
    private final SelectedDays<CalendarDay> selectedDays = new SelectedDays<>();

    SimpleMonthAdapter(Context context, DatePickerController controller) {
        this.context = context;
        this.controller = controller;
        Calendar now = Calendar.getInstance();
        now.add(Calendar.MONTH, -MONTHS_BEFORE);
        firstYear = now.get(Calendar.YEAR);
        firstMonth = now.get(Calendar.MONTH);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MonthView view = new MonthView(context, this);
        view.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int months = firstMonth + position;
        ((MonthView) holder.itemView).setMonth(firstYear + months / 12, months % 12);
    }

    @Override
    public int getItemCount() {
        int maxYear = controller != null ? controller.getMaxYear() : firstYear;
        return Math.max(0, (maxYear - firstYear + 1) * 12 - firstMonth);
    }

    private void onDayClick(CalendarDay day) {
        CalendarDay first = selectedDays.first;
        if (first == null || selectedDays.last != null || day.compareTo(first) < 0) {
            selectedDays.first = day;
            selectedDays.last = null;
            if (controller != null) {
                controller.onDayOfMonthSelected(day.year, day.month, day.day);
            }
        } else {
            selectedDays.last = day;
            if (controller != null) {
                controller.onDateRangeSelected(selectedDays);
            }
        }
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /** The first and the last day of a picked range; last is null until the range is closed. */
    public static class SelectedDays<K> {
        /**
         * CalendarListview's SelectedDays has public getFirst() and getLast(). This stub has no
         * getters, so code outside SimpleMonthAdapter cannot read the picked days from the object
         * that onDateRangeSelected receives.
         */
        private K first;
        private K last;

        @Override
        public String toString() {
            return first + " - " + last;
        }
    }

    /** One day; the month is 0-based. */
    public static class CalendarDay implements Comparable<CalendarDay> {
        private final int year;
        private final int month;
        private final int day;

        CalendarDay(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        @Override
        public int compareTo(CalendarDay other) {
            return (year * 12 + month) * 32 + day - ((other.year * 12 + other.month) * 32 + other.day);
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof CalendarDay && compareTo((CalendarDay) o) == 0;
        }

        @Override
        public int hashCode() {
            return (year * 12 + month) * 32 + day;
        }

        @Override
        public String toString() {
            return year + "-" + (month + 1) + "-" + day;
        }
    }

    /** Draws one month: its title, the weekday names (Sunday first) and the days in week rows. */
    private static class MonthView extends View {
        private static final String[] WEEKDAYS = {"日", "一", "二", "三", "四", "五", "六"};

        private final SimpleMonthAdapter adapter;
        private final float density;
        private final Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint weekPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint dayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint rangePaint = new Paint();
        private int year;
        private int month;
        private int firstWeekday;
        private int daysInMonth;

        MonthView(Context context, SimpleMonthAdapter adapter) {
            super(context);
            this.adapter = adapter;
            density = context.getResources().getDisplayMetrics().density;
            titlePaint.setTextSize(16 * density);
            titlePaint.setFakeBoldText(true);
            titlePaint.setColor(Color.parseColor("#333333"));
            titlePaint.setTextAlign(Paint.Align.CENTER);
            weekPaint.setTextSize(12 * density);
            weekPaint.setColor(Color.parseColor("#999999"));
            weekPaint.setTextAlign(Paint.Align.CENTER);
            dayPaint.setTextSize(15 * density);
            dayPaint.setTextAlign(Paint.Align.CENTER);
            selectedPaint.setColor(Color.parseColor("#FC6923"));
            rangePaint.setColor(Color.parseColor("#FDE1D3"));
        }

        void setMonth(int year, int month) {
            this.year = year;
            this.month = month;
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(year, month, 1);
            firstWeekday = c.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
            daysInMonth = c.getActualMaximum(Calendar.DAY_OF_MONTH);
            setContentDescription(year + "年" + (month + 1) + "月");
            requestLayout();
            invalidate();
        }

        private int rows() {
            return (firstWeekday + daysInMonth + 6) / 7;
        }

        private float headerHeight() {
            return 72 * density;
        }

        private float rowHeight() {
            return 44 * density;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int height = (int) (headerHeight() + rows() * rowHeight() + 8 * density);
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cell = getWidth() / 7f;
            canvas.drawText(year + "年" + (month + 1) + "月", getWidth() / 2f, 30 * density, titlePaint);
            for (int i = 0; i < 7; i++) {
                canvas.drawText(WEEKDAYS[i], cell * i + cell / 2, 60 * density, weekPaint);
            }
            Calendar now = Calendar.getInstance();
            CalendarDay today = new CalendarDay(now.get(Calendar.YEAR), now.get(Calendar.MONTH),
                    now.get(Calendar.DAY_OF_MONTH));
            CalendarDay first = adapter.selectedDays.first;
            CalendarDay last = adapter.selectedDays.last;
            float textOffset = -(dayPaint.descent() + dayPaint.ascent()) / 2;
            for (int d = 1; d <= daysInMonth; d++) {
                int index = firstWeekday + d - 1;
                float cx = cell * (index % 7) + cell / 2;
                float cy = headerHeight() + rowHeight() * (index / 7) + rowHeight() / 2;
                CalendarDay day = new CalendarDay(year, month, d);
                boolean selected = day.equals(first) || day.equals(last);
                if (first != null && last != null && day.compareTo(first) > 0 && day.compareTo(last) < 0) {
                    canvas.drawRect(cx - cell / 2, cy - rowHeight() / 2 + 4 * density,
                            cx + cell / 2, cy + rowHeight() / 2 - 4 * density, rangePaint);
                }
                if (selected) {
                    canvas.drawCircle(cx, cy, Math.min(cell, rowHeight()) / 2 - 2 * density, selectedPaint);
                    dayPaint.setColor(Color.WHITE);
                } else if (day.equals(today)) {
                    dayPaint.setColor(Color.parseColor("#FC6923"));
                } else {
                    dayPaint.setColor(Color.parseColor("#333333"));
                }
                canvas.drawText(String.valueOf(d), cx, cy + textOffset, dayPaint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                return true;
            }
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                int column = (int) (event.getX() / (getWidth() / 7f));
                int row = (int) ((event.getY() - headerHeight()) / rowHeight());
                int d = row * 7 + column - firstWeekday + 1;
                if (event.getY() >= headerHeight() && column >= 0 && column < 7 && d >= 1 && d <= daysInMonth) {
                    adapter.onDayClick(new CalendarDay(year, month, d));
                }
                return true;
            }
            return super.onTouchEvent(event);
        }
    }
}
