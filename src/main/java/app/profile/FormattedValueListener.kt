/*
 * Forwards mask completeness to the sheet, so a partly typed masked value makes updateSaveButton
 * receive false.
 */
package app.profile

class FormattedValueListener(val screen: EditProfileSheet) : mask.MaskedTextListener.ValueListener{
    override fun onValueChanged(extractedValue: String, formattedValue: String, isComplete: Boolean) {
        screen.updateSaveButton(isComplete)
    }


}
