/*
 * Walks a ViewGroup's children by index, reading childCount live. remove() deletes the child last
 * returned and steps the index back so the next child is not skipped.
 */
package app.view.iteration

import android.view.View
import android.view.ViewGroup

class ViewGroupIterator(
    val group: ViewGroup
) : MutableIterator<View> {
    private var index = 0
    override fun hasNext() = index < group.childCount

    override fun next() = group.getChildAt(index++) ?: throw IndexOutOfBoundsException()

    override fun remove() {
        group.removeViewAt(--index)
    }
}
