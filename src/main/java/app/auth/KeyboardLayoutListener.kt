/*
 * Shows or hides the top labels of the number screen and sets the frame's top margin as the
 * observed view's height changes. On each layout change it compares the bottom edge of the third
 * label with the current height.
 */
package app.auth

import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.privatix.taxiritm.ui.auth.NumberFragment
import app.coroutines.DimenUtils

class KeyboardLayoutListener(private val fragment: NumberFragment) : View.OnLayoutChangeListener {

    /**
     * Last height seen, so repeated layouts with an unchanged height do no work.
     */
    private var lastHeightDiff: Int = 0

    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
// Убедитесь, что высота изменилась
        val heightDiff = bottom - top
        if (heightDiff== lastHeightDiff)
            return
        lastHeightDiff = heightDiff
        Log.d("heightDiff","height: $heightDiff")
        fragment.binding.run {
            val thirdLabelBottom = thirdLabel.height.toFloat()
// Координаты нижней границы третьего текста
            val thirdLabelBottomY = thirdLabel.y + thirdLabelBottom
            Log.d("heightDiff", "bottomPoint: $thirdLabelBottomY")
            // Example: height 600, thirdLabel y 550 and height 80 give a bottom of 630, so the
            // labels are hidden and the margin becomes 0.
            if (thirdLabelBottomY > heightDiff) {
                firstLabel.visibility=View.GONE
                statusLabel.visibility= View.GONE
                (frameLayout.layoutParams as ViewGroup.MarginLayoutParams).topMargin = 0
            }
            else {
                firstLabel.visibility=View.VISIBLE
                statusLabel.visibility= View.VISIBLE
                val margin = DimenUtils.dpToPx(31)
                (frameLayout.layoutParams as ViewGroup.MarginLayoutParams).topMargin = margin
            }
            // The margin is changed in place on the existing params, so a layout request is needed
            // for it to take effect.
            firstLabel.requestLayout()
            statusLabel.requestLayout()
            frameLayout.requestLayout()
        }
    }

}
