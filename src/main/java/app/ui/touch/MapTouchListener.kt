package app.ui.touch

import android.view.MotionEvent
import android.view.View

/**
 * Touch listener of the map screen's overlay (MapScreenBinding's toolbarBackground): it consumes
 * no touch, so gestures on the overlay reach the map beneath it.
 */
class MapTouchListener(val listener: Listener) : View.OnTouchListener {

    /** The screen binding the overlay belongs to. */
    interface Listener

    override fun onTouch(view: View, event: MotionEvent): Boolean = false
}
