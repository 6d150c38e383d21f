/*
 * Opens the address picker from the pickup address to choose the next point of the route.
 */
package app.order.options

import com.privatix.taxiritm.ui.order.make.content.chooseaddress.ChooseAddressDialog
import com.privatix.taxiritm.ui.order.make.content.options.OrderOptionsViewModel

suspend fun OrderOptionsViewModel.ChooseAddressContinuation() {
    // With no destinations yet the picker fills the destination (TO); otherwise the chosen address
    // is added as a stop.
    this.navigationChannel.send(2131362180 to ChooseAddressDialog.createArguments(this.orderState.addressFrom, null, if (orderState.addressesTo.isEmpty()) ChooseAddressDialog.AddressSide.TO else ChooseAddressDialog.AddressSide.STOP, this.corpAddressLists, useAddressFilter))
}
