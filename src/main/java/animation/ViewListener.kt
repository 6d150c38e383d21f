package animation

import android.view.View

/**
 * Told about the view that it is to work on.
 */
interface ViewListener {
    fun bindView(view: View)
}
