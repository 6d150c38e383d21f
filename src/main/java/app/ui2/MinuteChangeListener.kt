package app.ui2

import android.widget.NumberPicker
import com.renvorix.taxiritm.uikit.views.DateTimePickerView
import java.util.Calendar

/**
 * Turns a minute-picker index into the calendar minute, then lets the view run clampDate on the
 * result.
 */
internal class MinuteChangeListener(private val view: DateTimePickerView) : NumberPicker.OnValueChangeListener {
  override fun onValueChange(picker: NumberPicker, oldVal: Int, newVal: Int) {
    val defaultOffset: Int = DateTimePickerView.DEFAULT_OFFSET
    // The picker shows minute steps, so the selected index is scaled back to minutes.
    val minute: Int = 60 / view.getMinuteDivider() * newVal
    // For example, a divider of 4 turns index 3 into 60 / 4 * 3 = 45 minutes.
    view.getCalendar()!!.set(Calendar.MINUTE, minute)
    view.clampDate()
  }
}
