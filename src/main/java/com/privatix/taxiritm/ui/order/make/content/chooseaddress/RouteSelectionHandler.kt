/*
 * Passes a selected RoutePointDTO on to the dialog's viewModel.addressPicked, for use as an
 * address-selected callback.
 */
package com.privatix.taxiritm.ui.order.make.content.chooseaddress

import com.privatix.taxiritm.network.models.RoutePointDTO

internal class RouteSelectionHandler(dialog: ChooseAddressDialog) : (RoutePointDTO) -> Unit {
    private val dialog = dialog
    override fun invoke(point: RoutePointDTO) {
        dialog.viewModel.addressPicked(point)
    }
}
