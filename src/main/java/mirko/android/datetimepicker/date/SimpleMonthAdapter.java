package mirko.android.datetimepicker.date;

/**
 * Month list adapter of this picker package. Only its day type is used (by DatePickerController).
 */
public class SimpleMonthAdapter {

    /**
     * A selected day.
     */
    public static class CalendarDay {
    }
}
