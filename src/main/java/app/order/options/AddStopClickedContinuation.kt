/*
 * Opens the address picker so the user can add a stop, starting from the order's pickup address.
 */
package app.order.options

import com.privatix.taxiritm.ui.order.make.content.chooseaddress.ChooseAddressDialog
import com.privatix.taxiritm.ui.order.make.content.options.OrderOptionsViewModel

suspend fun OrderOptionsViewModel.AddStopClickedContinuation() {
    // The destination is passed as null and the side is always STOP, whether or not the order
    // already has destinations.
    this.navigationChannel.send(2131362180 to ChooseAddressDialog.createArguments(this.orderState.addressFrom, null, ChooseAddressDialog.AddressSide.STOP, this.corpAddressLists, useAddressFilter))
}
