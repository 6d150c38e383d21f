package app.auth

import android.widget.CompoundButton
import com.privatix.taxiritm.ui.auth.NumberFragment
import ru.tinkoff.acquiring.sdk.redesign.common.emailinput.EmailInputComponent

class CheckedChangeHandler(private val classId: Int, private val target: Any) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        when (classId) {
            0 -> {
                val fragment = target as NumberFragment
                // Set before codeSent (the send button state) is recomputed, so the button state follows the new
                // checkbox value.
                fragment.viewModel.error.set(isChecked)
                fragment.viewModel.codeSent.set(fragment.isFormValid)
            }
            else -> {
                // Any classId other than 0 goes to EmailInputComponent.
                EmailInputComponent.onSendReceiptChecked(target as EmailInputComponent, button, isChecked)
            }
        }
    }
}
