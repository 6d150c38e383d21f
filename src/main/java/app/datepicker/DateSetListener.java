/*
 * Turns the picked year, month and day into epoch milliseconds and passes them to the owning
 * fragment's listener, if one is set.
 */
package app.datepicker;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final DatePickerFragment owner;

    public DateSetListener(DatePickerFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int y, int m, int d) {
        DatePickerFragment dateHandler = owner;
        dateHandler.getClass();
        // Starts from the current instant, so the reported millis keep the current time of day.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, d);
        calendar.set(Calendar.MONTH, m);
        calendar.set(Calendar.YEAR, y);
        if (dateHandler.listener != null) {
            dateHandler.listener.onDateSelected(calendar.getTimeInMillis());
        }
    }
}
