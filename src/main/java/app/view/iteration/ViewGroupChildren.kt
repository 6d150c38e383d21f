/*
 * A re-iterable sequence of a ViewGroup's direct children; each pass gets a new iterator.
 */
package app.view.iteration

import android.view.View
import android.view.ViewGroup

class ViewGroupChildren(
    val group: ViewGroup
) : Sequence<View> {
    override fun iterator(): Iterator<View> = ViewGroupIterator(group)
}
