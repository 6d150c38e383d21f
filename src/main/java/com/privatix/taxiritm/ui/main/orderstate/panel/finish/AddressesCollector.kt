/*
 * Renders each address snapshot emitted by the view model into the fragment's address view,
 * passing the origin, destination list and porch together.
 */
package com.privatix.taxiritm.ui.main.orderstate.panel.finish

import android.view.View
import address2.AddressDescription
import kotlinx.coroutines.flow.FlowCollector

internal class AddressesCollector(private val fragment: PanelFinishFragment) : FlowCollector<PanelFinishViewModel.AddressData?> {

    override suspend fun emit(value: PanelFinishViewModel.AddressData?) {
        // A snapshot missing its origin or porch is skipped, so the view keeps its previous
        // addresses.
        if (value?.from != null && value.porch != null) {
            fragment.binding!!.addressesView.setAddresses(value.from, value.to as ArrayList<AddressDescription>, value.porch)
            // The divider is only shown when there is at most one destination.
            fragment.binding!!.addressDividerView.visibility = if (value.to.size > 1) View.GONE else View.VISIBLE
        }
    }
}
