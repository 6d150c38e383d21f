/*
 * When the dialog is shown, casts the stored dialog to BottomSheetDialog and sets its behavior
 * state to 3. The cast sits outside the try, so a dialog of another type throws.
 */
package app.corp.dialog

import android.app.Dialog
import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetDialog

class ExpandOnShowListener(val dialog: Dialog): DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        val behavior = (dialog as BottomSheetDialog).behavior

        // Failures here are ignored
        try {
            behavior.setState(3)
        } catch (th: Throwable) {
        }
    }
}
