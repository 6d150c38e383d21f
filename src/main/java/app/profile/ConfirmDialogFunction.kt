/*
 * Click handler that shows a cancelable account-deletion dialog on the sheet's context. The
 * positive button has no listener and only closes the dialog, while the negative button goes to
 * CallSupportClickListener.
 */
package app.profile

import android.app.AlertDialog
import android.view.View

import com.privatix.taxiritm.R

class ConfirmDialogFunction (val screen: EditProfileSheet) : Function1<View, Unit> {

    override fun invoke(p1: View) {
        // Skips the dialog entirely when the sheet's context is null.
        screen.context?.let {
            AlertDialog.Builder(it, R.style.AlertDialogTheme)
                .setMessage(R.string.content_delete_account)
                .setPositiveButton(R.string.continue_positive, null)
                .setNegativeButton(R.string.call_via_support, CallSupportClickListener(screen))
                .setCancelable(true)
                .create()
                .show()
        }
    }
}
