package ui.base

import android.os.SystemClock
import android.view.View

/**
 * Sets a view's click action. A click within DEBOUNCE_MS of the one before is dropped, so a double
 * tap runs the action once.
 */
object ButtonActionBinder {

    const val DEBOUNCE_MS = 500L

    @JvmStatic
    fun debounce(action: (View) -> Unit, view: View) {
        var lastClick = 0L
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (now - lastClick >= DEBOUNCE_MS) {
                lastClick = now
                action(it)
            }
        }
    }

    @JvmStatic
    fun bind(action: (View) -> Unit, view: View) = debounce(action, view)

    @JvmStatic
    fun bindClick(action: (View) -> Unit, view: View) = debounce(action, view)

    @JvmStatic
    fun bindToAction(action: (View) -> Unit, view: View) = debounce(action, view)

    @JvmStatic
    fun setClickAction(action: (View) -> Unit, view: View) = debounce(action, view)
}
