/*
 * Spaces horizontal RecyclerView items from sizes computed once from the screen width. The first
 * item's leading inset and the last item's trailing inset equal one item width, every other side
 * edge gets the gap, and top and bottom get 16 dp.
 */
package app.tariff

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.coroutines.DimenUtils as ViewUtils

class ItemSpacingDecoration(
    context: Context,
    padding: Int
) : RecyclerView.ItemDecoration() {

    val itemWidth: Int
    val gap: Int

    init {
        val screenW = context.resources.displayMetrics.widthPixels
        val visibleSpace = screenW - padding
        itemWidth = visibleSpace / 5
        // For a 1080 px screen and padding 80: itemWidth is 1000 / 5 = 200, and gap is 100 - (0.8
        // + 0.5).toInt() = 99.
        gap = itemWidth / 2 - (padding * 0.01f + 0.5f).toInt()
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val pos = parent.getChildAdapterPosition(view)
        val isFirst = pos == 0
        // With no adapter, position 0 counts as the last item.
        val isLast = pos == (parent.adapter?.let { it.itemCount - 1 } ?: 0)

        outRect.set(
            if (isFirst) itemWidth else gap,
            ViewUtils.dpToPx(16),
            if (isLast) itemWidth else gap,
            ViewUtils.dpToPx(16)
        )
    }
}
