/*
 * Expands a bottom-sheet dialog as soon as it is shown, by reading the BottomSheetBehavior of the
 * dialog passed to the constructor and moving it to the expanded state.
 */
package app.corporate

import android.app.Dialog
import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class DialogShowListener(private val dialog: Dialog) : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface?) {
        // The dialog must be a BottomSheetDialog, because this cast sits outside the try; the
        // dialogInterface argument is not used.
        val behavior: BottomSheetBehavior<FrameLayout> = (dialog as BottomSheetDialog).behavior
        try {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        }catch (e: Throwable) {
            // Failures while expanding the sheet are ignored.
        }
    }
}
