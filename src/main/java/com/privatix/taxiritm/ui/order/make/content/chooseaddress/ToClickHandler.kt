/*
 * Click callback that asks the view model to start picking the destination address on the map.
 */
package com.privatix.taxiritm.ui.order.make.content.chooseaddress

import android.view.View

internal class ToClickHandler(
    private val owner: ChooseAddressDialog
) : (View) -> Unit {
    override fun invoke(view: View) {
        owner.viewModel.pickOnMapClicked(
            side = ChooseAddressDialog.AddressSide.TO
        )
    }
}
