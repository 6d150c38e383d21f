package app.profile

import com.redmadrobot.inputmask.MaskedTextChangedListener

/**
 * The profile editor's phone mask: a change re-checks the save button, which needs the number
 * complete.
 */
class PhoneValueListener(private val sheet: EditProfileSheet) : MaskedTextChangedListener.ValueListener {
    override fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String) {
        sheet.updateSaveButton(maskFilled)
    }
}
