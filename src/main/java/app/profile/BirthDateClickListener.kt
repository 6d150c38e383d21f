package app.profile

import android.view.View
import androidx.core.os.bundleOf
import app.datepicker.DatePickerFragment
import util.DateFormatter

/**
 * Click on the profile editor's birth date (its only kind, 0): opens the date picker at the date chosen so
 * far; a pick is stored in whole seconds and shown in the field.
 */
class BirthDateClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {

    override fun onClick(view: View) {
        val sheet = target as EditProfileSheet
        val picker = DatePickerFragment()
        // The picker takes milliseconds; the sheet keeps seconds.
        picker.arguments = bundleOf("moment" to sheet.selectedDate * 1000L)
        picker.listener = DatePickerFragment.DateSelectedListener { dayMillis ->
            sheet.selectedDate = dayMillis / 1000
            sheet.binding?.editBirthDate?.setText(DateFormatter.formatDate(sheet.selectedDate))
        }
        picker.show(sheet.childFragmentManager, "timePicker")
    }
}
