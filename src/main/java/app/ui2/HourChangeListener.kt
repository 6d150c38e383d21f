/*
 * Writes the hour picker's value straight into the view's calendar as HOUR_OF_DAY, then has
 * DateTimePickerView clamp the date.
 */
package app.ui2

import android.widget.NumberPicker
import com.renvorix.taxiritm.uikit.views.DateTimePickerView
import java.util.Calendar

internal class HourChangeListener(private val view: DateTimePickerView) : NumberPicker.OnValueChangeListener {
  override fun onValueChange(picker: NumberPicker, oldVal: Int, newVal: Int) {
    val defaultOffset: Int = DateTimePickerView.DEFAULT_OFFSET
    view.getCalendar()!!.set(Calendar.HOUR_OF_DAY, newVal)
    view.clampDate()
  }
}
