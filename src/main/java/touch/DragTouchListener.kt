package touch

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.privatix.taxiritm.ui.order.make.content.options.stops.StopsAdapter

/**
 * Starts dragging the holder's row as soon as its handle is pressed. The event is not consumed.
 */
class DragTouchListener(
    private val listener: StopsAdapter.StopsListener,
    private val holder: RecyclerView.ViewHolder,
) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            listener.onStartDrag(holder)
        }
        return false
    }
}
