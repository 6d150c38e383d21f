/*
 * Sets the bottom-sheet behavior of the stored dialog to state 3 when the dialog is shown. The
 * value of kind chooses between a lenient path and a strict cast.
 */
package app.common.callbacks

import android.app.Dialog
import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetExpandListener(
    private val dialog: Dialog,
    private val kind: Int,
) : DialogInterface.OnShowListener {

    override fun onShow(dialogInterface: DialogInterface?) {
        when (kind) {
            0 -> {
                // Uses the stored dialog, not the passed interface. If that dialog is not a
                // BottomSheetDialog, this path does nothing.
                val behavior = (dialog as? BottomSheetDialog)?.behavior
                behavior?.setState(3)
            }
            else -> {
                // Here a dialog of another type throws ClassCastException outside the try. Only
                // failures inside setState are caught.
                val behavior = (dialog as BottomSheetDialog).behavior
                try {
                    behavior.setState(3)
                } catch (e: Throwable) {
                    // a failed state change leaves the sheet as it is
                }
            }
        }
    }
}
