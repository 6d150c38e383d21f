package base

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.privatix.taxiritm.ui.order.make.content.options.stops.StopsAdapter

/**
 * Moves the stops sheet's rows up and down while one is dragged (a drag starts only from the
 * row's handle, not from a long press). fromPosition is where the drag started, -1 when none is
 * running; when the row is dropped the new order goes to the adapter's listener.
 */
class SimpleDragCallback : ItemTouchHelper.Callback() {

    var fromPosition = -1

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)

    override fun isLongPressDragEnabled(): Boolean = false

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ): Boolean {
        val adapter = recyclerView.adapter as StopsAdapter
        val from = viewHolder.bindingAdapterPosition
        val to = target.bindingAdapterPosition
        if (from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION) return false
        if (fromPosition == -1) fromPosition = from
        adapter.stops = adapter.stops.toMutableList().apply { add(to, removeAt(from)) }
        adapter.notifyItemMoved(from, to)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        if (fromPosition != -1) {
            fromPosition = -1
            val adapter = recyclerView.adapter as StopsAdapter
            adapter.listener.onStopsChanged(adapter.stops)
        }
    }
}
