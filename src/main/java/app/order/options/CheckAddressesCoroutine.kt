/*
 * Opens the address-choosing dialog by sending a pair of a destination number and the dialog
 * arguments into the view model's navigation channel.
 */
package app.order.options

import com.privatix.taxiritm.ui.order.make.content.chooseaddress.ChooseAddressDialog
import com.privatix.taxiritm.ui.order.make.content.options.OrderOptionsViewModel

/**
 * Only an account with active corporate mode gets the FROM side; any other gets TO. The pickup
 * address is passed either way, and send suspends while the channel cannot take the pair.
 */
suspend fun OrderOptionsViewModel.checkAddresses() {
    // raw resource id paired with the address dialog arguments
    navigationChannel.send(
        2131362180 to
            ChooseAddressDialog.createArguments(
                orderState.addressFrom,
                null,
                side = if (accountState.account.isCorporateActivated()) ChooseAddressDialog.AddressSide.FROM
                else ChooseAddressDialog.AddressSide.TO,
                addresses = corpAddressLists,
                useAddressFilter
            )
    )
}
