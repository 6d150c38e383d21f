package app.auth

import android.graphics.Rect
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.privatix.taxiritm.ui.auth.NumberFragment

/**
 * Нужен для перемещения контролов экрана выше клавиатуры при ее открытии
 */
class KeyboardVisibilityListener(private val activityRoot: View, private val fragment: NumberFragment) : ViewTreeObserver.OnGlobalLayoutListener {

    private var hiddenKeyboardHeight = 0
    private var lastHeightDiff = 0
    override fun onGlobalLayout() {
        val r = Rect()
        activityRoot.getWindowVisibleDisplayFrame(r)
        val screenHeight: Int = activityRoot.getHeight()

        // r.bottom is the position above soft keypad or device button.
        // if keypad is shown, the r.bottom is smaller than that before.
        val keypadHeight = screenHeight - (r.bottom - r.top)

        // Setting the margin triggers another global layout, so an unchanged height must return
        // here.
        if (keypadHeight == lastHeightDiff)
            return
        lastHeightDiff = keypadHeight
        var bottomMargin = 0
        // With a 2000px root the threshold is 300px; smaller gaps count as no keyboard.
        if (keypadHeight > screenHeight * 0.15) { // 0.15 ratio is perhaps enough to determine keypad height.
            // keyboard is opened
            bottomMargin = keypadHeight - hiddenKeyboardHeight
        } else {
            bottomMargin = 0
            // Kept while closed and subtracted when opening, so a 100px gap and an 800px keyboard
            // give a 700px margin.
            hiddenKeyboardHeight = keypadHeight
            // keyboard is closed
        }
        Log.d("heightDiff","heightDiff: ${keypadHeight}" )
        val layoutParams = fragment.binding.container.layoutParams as ViewGroup.MarginLayoutParams

        layoutParams.bottomMargin = bottomMargin
        fragment.binding.container.layoutParams = layoutParams
        fragment.binding.container.requestLayout()
    }
}
