package app.profile

import mask.MaskedTextListener as MaskedTextChangedListener

/**
 * The profile editor's phone mask: a change re-checks the save button, which needs the number
 * complete.
 */
class PhoneValueListener(private val sheet: EditProfileSheet) : MaskedTextChangedListener.ValueListener {
    override fun onValueChanged(extractedValue: String, formattedValue: String, maskFilled: Boolean) {
        sheet.updateSaveButton(maskFilled)
    }
}
