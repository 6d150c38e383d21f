/*
 * Click handler that passes a tap to onStopRemove, using a row position fixed at construction.
 */
package com.privatix.taxiritm.ui.order.make.content.options.stops

import android.view.View

internal class RemoveStopClickListener(
    private val listener: StopsAdapter.StopsListener,
    private val position: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        listener.onStopRemove(position)
    }
}
