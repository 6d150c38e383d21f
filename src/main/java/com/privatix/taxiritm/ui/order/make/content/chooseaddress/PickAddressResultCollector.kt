/*
 * Opens the map address picker for each pick-on-map config it receives, prefilled with the
 * config's address and address type.
 */
package com.privatix.taxiritm.ui.order.make.content.chooseaddress

import android.content.Intent
import com.privatix.taxiritm.ui.order.make.pickaddress.PickAddressActivity
import kotlinx.coroutines.flow.FlowCollector

internal class PickAddressResultCollector(
    private val owner: ChooseAddressDialog,
    private val isFrom: Boolean
) : FlowCollector<ChooseAddressViewModel.PickOnMapConfig> {
    override suspend fun emit(value: ChooseAddressViewModel.PickOnMapConfig) {
        // requireActivity throws if the dialog is detached; it is called only while the view is
        // started.
        value.let { config ->
            val intent: Intent = PickAddressActivity.IntentFactory.createIntent(
                owner.requireActivity(),
                config.address,
                config.addressType,
                isFrom
            )

            owner.pickAddressLauncher.launch(intent)
        }
    }
}
