/*
 * Routes a dialog button click by kind: kind 0 dials a phone number through the options fragment
 * and closes the dialog, and any other kind forwards to the acquiring error-dialog handler.
 */
package app.order.options

import android.content.DialogInterface
import com.privatix.taxiritm.ui.order.make.content.options.OrderOptionsDialogFragment
import ru.tinkoff.acquiring.sdk.ui.activities.BaseAcquiringActivity
import util.DateFormatter

class DialogClickListener(val kind: Int, val target: Any?) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> {
                val callPhoneNumber = "+7 (000) 000-00-00"
                // Kind 0 requires target to be an OrderOptionsDialogFragment that is attached,
                // because requireContext throws otherwise.
                DateFormatter.dial((target as OrderOptionsDialogFragment).requireContext(), callPhoneNumber)
                dialog!!.dismiss()
            }
            else -> {
                // Here target must be a nullable no-argument callback, which the handler receives
                // together with the dialog and the pressed button.
                BaseAcquiringActivity.onErrorDialogClick(target as (() -> Unit)?, dialog, which)
            }
        }
    }

}
