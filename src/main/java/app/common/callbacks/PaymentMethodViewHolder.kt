/*
 * Row holder that keeps the looked-up child views and the listener that delete clicks reach.
 */
package app.common.callbacks

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.MapState

class PaymentMethodViewHolder(
    val binding: MapState,
    val listener: PaymentMethodListener
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        val viewType = 0
    }
}
