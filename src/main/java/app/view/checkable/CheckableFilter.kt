/*
 * Provides a shared predicate that accepts only views implementing Checkable.
 */
package app.view.checkable

import android.view.View
import android.widget.Checkable

class CheckableFilter {

    companion object {
        val instance: (View) -> Boolean = { it is Checkable }
    }
}
