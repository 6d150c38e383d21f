/*
 * Adds the same offset around every item: verticalSpacing above and below, horizontalSpacing left
 * and right. Neighbouring items therefore end up twice the spacing apart; for example, 8 px gives
 * 16 px between rows.
 */
package ui.history

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(
    val verticalSpacing: Int,
    val horizontalSpacing: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.top = verticalSpacing
        outRect.bottom = verticalSpacing
        outRect.right = horizontalSpacing
        outRect.left = horizontalSpacing
    }
}
