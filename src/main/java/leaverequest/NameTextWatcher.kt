package leaverequest

import android.text.Editable
import android.text.TextWatcher

class NameTextWatcher(private val owner: LeaveRequestBottomSheet) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * Any name edit re-evaluates the submit button, passing the phone's last reported completeness.
     */
    override fun afterTextChanged(s: Editable?) {
        owner.updateSubmitButton(owner.phoneComplete)
    }
}
