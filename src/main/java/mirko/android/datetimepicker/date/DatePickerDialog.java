package mirko.android.datetimepicker.date;

/**
 * Date picker dialog of this picker package. Only its listener type is used (by DatePickerController).
 */
public class DatePickerDialog {

    /**
     * Told when the selected date changes.
     */
    public interface OnDateChangedListener {
        public void onDateChanged();
    }
}
