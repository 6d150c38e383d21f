/*
 * When the options dialog appears, expands its bottom sheet with a 284 dp peek height and attaches
 * a kind 0 OptionsTouchListener for the fragment to the dimmed area outside the sheet, so a tap
 * near that area's top-left corner closes the screen.
 */
package app.order.options

import app.coroutines.DimenUtils
import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import com.privatix.taxiritm.R
import com.privatix.taxiritm.ui.order.make.content.options.OrderOptionsDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetShowListener(val fragment: OrderOptionsDialogFragment) : DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface?) {
        dialog as BottomSheetDialog?;

        val bottomSheet: FrameLayout? = dialog!!.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior.from(bottomSheet!!).apply {
            // Passing false sets the peek height without animation; the next line then opens the
            // sheet fully expanded rather than at peek height.
            setPeekHeight(DimenUtils.dpToPx(284), false)
            setState(BottomSheetBehavior.STATE_EXPANDED)
        }

        // The outside-touch view is found through the window's decor view; if the window, decor
        // view or view is missing, no listener is set.
        val container = dialog.window?.decorView?.findViewById<View?>(R.id.touch_outside)
        container?.setOnTouchListener(OptionsTouchListener(0, fragment))
    }
}
