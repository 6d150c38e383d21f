package recycler

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces a list's rows: 8 dp on the left and right when horizontal, above and below when
 * vertical.
 */
class SpacingItemDecoration(
    context: Context,
    private val horizontal: Boolean,
    private val vertical: Boolean,
) : RecyclerView.ItemDecoration() {

    private val spacing = (8 * context.resources.displayMetrics.density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (horizontal) {
            outRect.left = spacing
            outRect.right = spacing
        }
        if (vertical) {
            outRect.top = spacing
            outRect.bottom = spacing
        }
    }
}
