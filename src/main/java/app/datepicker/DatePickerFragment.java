/*
 * Shows a date picker dialog that starts at the millisecond moment passed in the arguments, or at
 * a fixed default date when none is given, and blocks dates after the moment the dialog is
 * created. The chosen date reaches the listener field through DateSetListener, not through this
 * class's own onDateSet.
 */
package app.datepicker;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

	@NonNull
	@Override
	public final Dialog onCreateDialog(Bundle savedInstanceState) {
		final Calendar c;
		// Missing arguments or a moment of zero or less fall back to the default date.
		long moment = (getArguments() != null) ? getArguments().getLong("moment") : 0L;
		if (moment > 0) {
			// Start the picker at the given moment
			c = Calendar.getInstance();
			c.setTimeInMillis(moment);
		} else {
			// Month 0 is January, and day 0 is resolved leniently to the last day of the preceding
			// month.
			c = new GregorianCalendar(1990, 0, 0);
		}

		int day = c.get(Calendar.DAY_OF_MONTH);
		int month = c.get(Calendar.MONTH);
		int year = c.get(Calendar.YEAR);

		// Create a new instance of DatePickerDialog and return it
		DatePickerDialog picker = new DatePickerDialog(getContext(), new DateSetListener(this), year, month, day);
		picker.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
		return picker;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
	}

	public DateSelectedListener listener;

	public interface DateSelectedListener {
		void onDateSelected(long dayMillis);
	}
}
