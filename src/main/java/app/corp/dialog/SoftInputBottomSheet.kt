/*
 * Base bottom sheet whose dialog window resizes for the soft keyboard and keeps it visible. On
 * show, ExpandOnShowListener sets the sheet state. onCreateDialog is final, so subclasses cannot
 * replace this setup.
 */
package app.corp.dialog

import android.app.Dialog
import android.os.Bundle
import logging.Logger2

open class SoftInputBottomSheet : com.google.android.material.bottomsheet.BottomSheetDialogFragment() {
    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.window?.let {
            // Logs the window's previous soft input mode before it is overwritten.
            Logger2.log("%d", it.attributes.softInputMode)
            it.setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        }

        // Replaces any show listener set earlier on this dialog.
        dialog.setOnShowListener(ExpandOnShowListener(dialog))
        return dialog
    }
}
