/*
 * Receives value changes from the phone mask, stores the completeness flag on the sheet, then
 * re-evaluates its submit button.
 */
package leaverequest

import mask.MaskedTextListener as MaskedTextChangedListener

internal class PhoneInputListener(private val owner: LeaveRequestBottomSheet) : MaskedTextChangedListener.ValueListener {
    override fun onValueChanged(extractedValue: String, formattedValue: String, complete: Boolean) {
        owner.phoneComplete = complete
        owner.updateSubmitButton(complete)
    }
}
