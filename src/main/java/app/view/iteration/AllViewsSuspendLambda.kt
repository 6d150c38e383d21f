package app.view.iteration

import android.view.View
import android.view.ViewGroup

/**
 * Lazy sequence of this [View] followed by its direct and transitive children views.
 */
val View.allViews: Sequence<View>
    get() = sequence {
        // Pre-order, depth-first: parent, then child, then grandchild, then the next child.
        yield(this@allViews)
        if (this@allViews is ViewGroup) {
            val group = this@allViews
            yieldAll(sequence {
                for (child in group.children) {
                    yieldAll(child.allViews)
                }
            })
        }
    }
