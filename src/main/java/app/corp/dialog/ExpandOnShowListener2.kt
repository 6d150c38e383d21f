/*
 * When a BottomSheetDialog is shown, opens its sheet fully expanded and sets it to skip the
 * collapsed state when dragged down.
 */
package app.corp.dialog

import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetDialog

class ExpandOnShowListener2 : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        val binding = (di as BottomSheetDialog).behavior

        binding.skipCollapsed = true
        // 3 is the expanded bottom sheet state
        binding.setState(3)
    }
}
