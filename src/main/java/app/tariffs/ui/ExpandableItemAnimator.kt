package app.tariffs.ui

import androidx.recyclerview.widget.RecyclerView
import com.h6ah4i.android.widget.advrecyclerview.animator.RefactoredDefaultItemAnimator

/**
 * Item animator of an expandable group list: groups expand and collapse with the default
 * add/remove animations, without the change cross-fade that would flash the group row.
 */
class ExpandableItemAnimator(val adapter: RecyclerView.Adapter<*>) : RefactoredDefaultItemAnimator() {
    init {
        supportsChangeAnimations = false
    }
}
