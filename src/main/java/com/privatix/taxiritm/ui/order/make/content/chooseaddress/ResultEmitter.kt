/*
 * Collects (AddressSide, RoutePointDTO) pairs. Each value is wrapped in an AddressResult, sent as
 * the "AddressFragmentResult" fragment result under bundle key "ARG", and then the dialog is
 * dismissed.
 */
package com.privatix.taxiritm.ui.order.make.content.chooseaddress

import androidx.core.os.bundleOf
import com.privatix.taxiritm.network.models.RoutePointDTO
import kotlinx.coroutines.flow.FlowCollector
import results.FragmentResultSender.send as setFragmentResult

class ResultEmitter<T>(dialog: ChooseAddressDialog) : FlowCollector<T> {
    private val dialog = dialog
    override suspend fun emit(value: T) {
        val pair = value as Pair<ChooseAddressDialog.AddressSide, RoutePointDTO>

        val result = AddressResult(pair.first, pair.second)
        val  bundle  = bundleOf("ARG" to result)
        setFragmentResult(bundle, "AddressFragmentResult", dialog)
        dialog.dismiss()
    }
}
