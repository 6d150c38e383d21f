/*
 * Lets the user pick a day, hour and minute on three wheels backed by one Calendar that holds the
 * selected moment. The constructor and every public setter call updatePickers, which rebuilds each
 * wheel's labels and position from the calendar and rounds its minutes down to the minute step.
 * Wheel listeners write their changes straight back into the calendar. minDate and maxDate bound
 * the date through clampDate, which runs when either bound is set and after each day change.
 */
package com.renvorix.taxiritm.uikit.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.NumberPicker
import androidx.core.content.ContextCompat
import com.renvorix.taxiritm.uikit.databinding.DateTimePickerBinding
import extensions.isToday
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class DateTimePickerView @JvmOverloads constructor(
  context: Context,
  attributeSet: AttributeSet
) : FrameLayout(context, attributeSet) {

  private val binding: DateTimePickerBinding

  /**
   * Abbreviated weekday, day of month and abbreviated month in the default locale; assigning a new
   * formatter relabels the wheels at once.
   */
  @SuppressLint("SimpleDateFormat")
  private var dateFormatter: SimpleDateFormat = SimpleDateFormat("E, d MMM")
    set(value) {
      field = value
      updatePickers()
    }

  var minDate: Date? = null
    set(value) {
      field = value
      clampDate()
      updatePickers()
    }

  var maxDate: Date? = null
    set(value) {
      field = value
      clampDate()
      updatePickers()
    }

  private val calendar: Calendar = Calendar.getInstance()

  /**
   * Slots per hour; the step is 60 / minuteDivider, so 12 gives 5-minute steps labelled 00, 05 …
   * 55. Zero makes updatePickers divide by zero.
   */
  var minuteDivider: Int = 12
    set(value) {
      field = value
      updatePickers()
    }

  /**
   * Setting the date refreshes the wheels but does not clamp it to minDate or maxDate.
   */
  var date: Date
    get() = calendar.time
    set(value) {
      calendar.time = value
      updatePickers()
    }

  init {
    // date/time picker layout resource
    val root = LayoutInflater.from(context)
      .inflate(2131558722, this, false)

    addView(root)

    binding = DateTimePickerBinding.bind(root)

    // Обновляем отображение
    updatePickers()
  }

  private fun setListener(listener: OnDateChangedListener?) {
    if (listener != null) {
      date
      listener.onDateChanged()
    }
  }

  private fun clampDate() {
    minDate?.let { min ->
      if (date < min) date = min
    }
    maxDate?.let { max ->
      if (date > max) date = max
    }
  }

  private fun updatePickers() {
    val minutes = Array(minuteDivider) { i ->
      val minute = (60 / minuteDivider) * i
      if (minute in 0..9) "0$minute" else minute.toString()
    }
    val hours = Array(24) { i -> if (i in 0..9) "0$i" else i.toString() }
    val days = buildDayLabels()

    val minutePicker = binding.minutePicker
    val hourPicker = binding.hourPicker
    val dayPicker = binding.dayPicker

    minutePicker.apply {
      // Labels are cleared before the range changes and set again after it, so the wheel never
      // pairs the new range with labels from the old slot count.
      displayedValues = null
      minValue = 0
      maxValue = minutes.size - 1
      displayedValues = minutes
      // Integer division rounds down to a slot: 37 minutes with 12 slots gives 444 / 60 = 7, the
      // "35" label.
      value = ((calendar.get(Calendar.MINUTE) * minuteDivider) / 60)
      setOnValueChangedListener(MinuteChangeListener())
    }

    hourPicker.apply {
      displayedValues = hours
      minValue = 0
      maxValue = hours.size - 1
      value = calendar.get(Calendar.HOUR_OF_DAY)
      setOnValueChangedListener(HourChangeListener())
    }

    dayPicker.apply {
      displayedValues = days
      minValue = 0
      maxValue = 4
      value = 2 // Выбранная дата
      setOnValueChangedListener(DayChangeListener(dayPicker))
    }

    removeSelectionDivider(minutePicker)
    removeSelectionDivider(hourPicker)
    removeSelectionDivider(dayPicker)

    // Синхронизируем calendar с отображением
    calendar.set(Calendar.MINUTE, (((calendar.get(Calendar.MINUTE) * minuteDivider) / 60)) * (60 / minuteDivider))

    // Together with the minute rounding above, this makes date match the wheels, so 10:37:42 with
    // 12 slots becomes 10:35:00.
    calendar.set(Calendar.SECOND, 0)
  }

  private fun buildDayLabels(): Array<String> {
    val today = Calendar.getInstance().apply { this.time = calendar.time }
    val days = mutableListOf<String>()

    // -(2 - i) steps back two days, then one; each add is undone so the copy returns to the
    // selected day.
    for (i in 0..1) {
      today.add(Calendar.DAY_OF_MONTH, -(2 - i))
      days += capitalizeLabel(formatDayLabel(today))
      today.add(Calendar.DAY_OF_MONTH, 2 - i)
    }

    days += capitalizeLabel(formatDayLabel(today))

    for (i in 1..2) {
      today.add(Calendar.DAY_OF_MONTH, i)
      days += capitalizeLabel(formatDayLabel(today))
      today.add(Calendar.DAY_OF_MONTH, -i)
    }

    return days.toTypedArray()
  }

  /**
   * Upper-cases the first letter once the trailing dot is gone, so "mon, 5 feb." becomes "Mon, 5
   * feb".
   */
  private fun capitalizeLabel(label: String): String {
    var result = label
    // Убираем точку в конце сокращения
    if (result.endsWith(".")) result = result.dropLast(1)
    if (result.firstOrNull()?.isLowerCase() == true) {
      result = result.first().uppercase() + result.drop(1)
    }
    return result
  }

  private fun formatDayLabel(day: Calendar): String {
    return if (day.time.isToday) "Сегодня" else dateFormatter.format(day.time)
  }

  private fun removeSelectionDivider(picker: NumberPicker) {
    // Reads NumberPicker's private divider field by reflection; runCatching discards any failure,
    // leaving the default divider in place.
    runCatching {
      NumberPicker::class.java.declaredFields.find { it.name == "mSelectionDivider" }?.let { field ->
        field.isAccessible = true
        val transparent = ContextCompat.getColor(context, android.R.color.transparent)
        field.set(picker, ColorDrawable(transparent))
      }
    }
  }

  // --- Listeners ---

  private inner class MinuteChangeListener : NumberPicker.OnValueChangeListener {
    override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
      // Index times step: index 7 with 12 slots sets minute 35.
      calendar.set(Calendar.MINUTE, newVal * (60 / minuteDivider))
    }
  }

  private inner class HourChangeListener : NumberPicker.OnValueChangeListener {
    override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
      calendar.set(Calendar.HOUR_OF_DAY, newVal)
    }
  }

  private inner class DayChangeListener(private val dayPicker: NumberPicker) : NumberPicker.OnValueChangeListener {
    override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
      // Offset from the centre slot: moving to index 4 adds two days, and index 0 subtracts two.
      // Relabelling and snapping back to index 2 lets the wheel keep moving either way.
      val offset = newVal - 2
      calendar.add(Calendar.DAY_OF_MONTH, offset)
      clampDate()
      dayPicker.displayedValues = buildDayLabels()
      dayPicker.value = 2
    }
  }

  fun interface OnDateChangedListener {
    fun onDateChanged()
  }

  companion object {
    const val DEFAULT_OFFSET: Int = 0
  }
}
