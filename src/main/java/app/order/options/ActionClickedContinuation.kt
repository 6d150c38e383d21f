package app.order.options

import androidx.core.os.bundleOf
import com.privatix.taxiritm.ui.order.make.content.options.OrderOptionsViewModel

/**
 * A set entrance wins; otherwise the pickup address's porch is sent, possibly null.
 */
suspend fun OrderOptionsViewModel.ActionClickedContinuation() {
    // Opens the entrance selection with the current entrance and its type
    this.navigationChannel.send(2131362901 to bundleOf("entrance" to (this.orderState.porchNumber ?: this.orderState.addressFrom?.porch), "entrance_type" to this.orderState.porch))
}
