package cutter

import android.annotation.SuppressLint
import android.graphics.Matrix
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import drataza.DrataZaState

/**
 * Drags the image under the cutout: each move shifts the image matrix by the finger's travel.
 */
class CutoutTouchListener(private val cutout: DrataZaState, private val matrix: Matrix) : View.OnTouchListener {

    private var lastX = 0f
    private var lastY = 0f

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                if (cutout.circle == null) {
                    return false
                }
                matrix.postTranslate(event.x - lastX, event.y - lastY)
                lastX = event.x
                lastY = event.y
                (view as ImageView).imageMatrix = matrix
                view.invalidate()
            }
        }
        return true
    }
}
