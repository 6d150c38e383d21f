/*
 * Reacts to the day picker in DateTimePickerView by shifting the view's calendar by one day,
 * relabelling the picker from the view and resetting its value to 2, so the next change is judged
 * from there. The view then clamps the date.
 */
package app.ui2

import android.widget.NumberPicker
import com.renvorix.taxiritm.uikit.views.DateTimePickerView
import java.util.Calendar

internal class DayChangeListener(
  private val view: DateTimePickerView,
  private val dayView: NumberPicker,
) : NumberPicker.OnValueChangeListener {
  override fun onValueChange(picker: NumberPicker, oldVal: Int, newVal: Int) {
    val defaultOffset: Int = DateTimePickerView.DEFAULT_OFFSET
    // Only the sign of the change counts: 2→3 adds a day and 2→0 subtracts one.
    view.getCalendar()!!.add(Calendar.DAY_OF_MONTH, if (newVal - oldVal > 0) 1 else -1)
    var next: Int
    val oldDays: Array<String> = picker.getDisplayedValues()
    val displayedValues: Array<String> = view.buildDayLabels()
    val length: Int = displayedValues.size
    var index = 0
    while (index < length) {
      next = index + 1
      // A longer label needs the picker to be measured again.
      if (displayedValues[index].length > oldDays[index].length) {
        dayView.requestLayout()
      }
      index = next
    }
    picker.setDisplayedValues(displayedValues)
    picker.setValue(2)
    view.clampDate()
  }
}
