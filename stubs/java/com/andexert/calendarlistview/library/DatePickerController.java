// Working replacement for CalendarListview's DatePickerController, written from this app's calls.
package com.andexert.calendarlistview.library;

/**
 * The host of a {@link DayPickerView}: the last year the list shows, and the days the user picks.
 * Months are 0-based (January = 0), as in {@link java.util.Calendar}.
 */
public interface DatePickerController {

    int getMaxYear();

    void onDayOfMonthSelected(int year, int month, int day);

    void onDateRangeSelected(SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays);
}
