package app.view.iteration

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

inline fun FrameLayout.childAtOrThrow(index: Int): View {
    // getChildAt gives null when out of range; this throws with the index and size instead.
    return getChildAt(index) ?: throw IndexOutOfBoundsException("Index: $index, Size: $childCount")
}

/**
 * Lazy sequence of the views in this [ViewGroup].
 */
val ViewGroup.children: ViewGroupChildren
    get() = ViewGroupChildren(this)
