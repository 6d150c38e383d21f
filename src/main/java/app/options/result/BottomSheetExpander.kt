/*
 * Opens a bottom sheet dialog fully expanded as soon as it shows; the dialog passed in must be a
 * BottomSheetDialog.
 */
package app.options.result

import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetExpander : DialogInterface.OnShowListener {

    override fun onShow(view: DialogInterface) {
        val bottomSheetDialog = view as BottomSheetDialog
        // With this set, dragging the sheet down hides it instead of stopping at the collapsed
        // height.
        bottomSheetDialog.behavior.skipCollapsed = true
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
