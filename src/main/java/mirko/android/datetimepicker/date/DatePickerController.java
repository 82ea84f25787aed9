/*
 * Contract through which date picker views report year and day picks, read the selected day, year
 * range and first weekday, and register for date-change notices.
 */
package mirko.android.datetimepicker.date;

public interface DatePickerController {

    public void onYearSelected(int year);

    public void onDayOfMonthSelected(int year, int month, int day);

    public void registerOnDateChangedListener(DatePickerDialog.OnDateChangedListener onDateChangedListener);

    public void unregisterOnDateChangedListener(DatePickerDialog.OnDateChangedListener onDateChangedListener);

    public SimpleMonthAdapter.CalendarDay getSelectedDay();

    public int getMinYear();

    public int getMaxYear();

    public int getFirstDayOfWeek();

    public void tryVibrate();

}
