/*
 * Handles touches by kind. Kind 0 watches the area outside an options fragment and closes the
 * screen when a touch is released inside a 56 dp top-left corner. Any other kind drives a
 * ChallengeCallback: it calls startWork on each release and records whether that release came
 * within 300 ms of the previous one.
 */
package app.order.options

import app.coroutines.DimenUtils
import android.view.MotionEvent
import android.view.View
import challenge.ChallengeCallback
import com.privatix.taxiritm.ui.order.make.content.options.OrderOptionsDialogFragment

class OptionsTouchListener(val kind: Int, val target: Any) : View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        when (kind) {
            0 -> {
                val fragment = target as OrderOptionsDialogFragment
                val coordinateX = event.x
                val coordinateY = event.y
                // Coordinates are truncated to whole pixels and are relative to the touched view,
                // so the corner check applies to that view's top-left.
                val x = coordinateX.toInt()
                val y = coordinateY.toInt()
                when (event.action) {
                    MotionEvent.ACTION_UP -> {
                        // A tap in the top-left corner closes the screen
                        if (x < DimenUtils.dpToPx(56) && y < DimenUtils.dpToPx(56)) {
                            fragment.activity!!.onBackPressed()
                        }
                    }
                }
            }
            else -> {
                val callback = target as ChallengeCallback
                when (event.action) {
                    MotionEvent.ACTION_UP -> {
                        with(callback) {
                            // The flag is cleared when more than 300 ms passed since the previous touch
                            val elapsed = System.currentTimeMillis() - lastTouchTime
                            // Example: last release at 1000 ms and this one at 1250 gives 250, so
                            // in300Millis keeps its value; at 1400 the gap is 400 and the flag is
                            // cleared before startWork. A negative gap also clears it.
                            if (elapsed !in 0L..300L) {
                                in300Millis = false
                            }
                            startWork()
                            // Set after startWork, so the next release sees true unless its own
                            // gap check clears it.
                            in300Millis = true
                            lastTouchTime = System.currentTimeMillis()
                        }
                    }
                }
            }
        }
        // Touches are never consumed, so the view's normal handling still runs.
        return false
    }

}
