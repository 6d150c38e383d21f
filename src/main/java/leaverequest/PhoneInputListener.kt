package leaverequest

import com.redmadrobot.inputmask.MaskedTextChangedListener

internal class PhoneInputListener(private val owner: LeaveRequestBottomSheet) : MaskedTextChangedListener.ValueListener {
    /**
     * complete decides whether submit can be enabled; the other values are ignored.
     */
    override fun onTextChanged(complete: Boolean, extractedValue: String, formattedValue: String) {
        owner.updateSubmitButton(complete)
    }
}
