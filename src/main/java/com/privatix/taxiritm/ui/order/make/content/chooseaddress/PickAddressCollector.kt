/*
 * Opens the address picker for each pick-on-map request from the view model, collecting only while
 * the dialog view is started.
 */
package com.privatix.taxiritm.ui.order.make.content.chooseaddress

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle

internal class PickAddressCollector(
    private val owner: ChooseAddressDialog,
    private val isFrom: Boolean
) {

    suspend fun collectPickRequests() {
        owner.viewModel.pickOnMapRequests.flowWithLifecycle(owner.viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .collect(PickAddressResultCollector(owner, isFrom))
    }
}
