package handlers

import android.content.DialogInterface
import app.favorites.OpenCancelReasonScreen
import com.privatix.taxiritm.ui.main.orderstate.OrderStateFragment

/**
 * "Yes" of the cancel dialog (kind 1): the cancel reasons open, and the reason picked there
 * cancels the order.
 */
class ConfirmCancelClickListener(
    private val fragment: OrderStateFragment,
    private val kind: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        OpenCancelReasonScreen(fragment).invoke()
    }
}
