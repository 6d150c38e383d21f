/*
 * Backs the address-choosing dialog. It restores the address list, the active field and the
 * from/to points from SavedStateHandle and exposes them as flows. Search text set on searchQuery
 * is debounced, used to filter and sort the adapter's current list locally, and passed to the
 * geocoder, whose results go to filter.onSearchResult. Picks, clears and map-pick requests are
 * emitted on shared flows from viewModelScope. geocodeAdapter must be assigned before a non-empty
 * query reaches a collector of searchResults.
 */
package com.privatix.taxiritm.ui.order.make.content.chooseaddress

import app.chooseaddress.binding.AddressSourceData
import app.order.binding.AddressItem
import android.text.TextUtils
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.privatix.taxiritm.network.models.RoutePointDTO
import com.privatix.taxiritm.ui.order.make.content.chooseaddress.ChooseAddressDialog.AddressSide
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pickonmap.AddressType
import java.util.Collections

class ChooseAddressViewModel(
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Read only inside the searchResults map block, so accessing it before assignment throws only
     * once a non-empty query arrives.
     */
    lateinit var geocodeAdapter : ChooseAddressContent
    data class PickOnMapConfig(val address: RoutePointDTO?, val addressType: AddressType)

    /**
     * The !! makes construction fail if "addresses" is absent from the saved state; the same holds
     * for "field".
     */
    val addresses = savedStateHandle.get<List<AddressSourceData>>("addresses")!!

    val fieldState = MutableStateFlow(savedStateHandle.get<AddressSide>("field")!!)
    val fromAddress = MutableStateFlow(savedStateHandle.get<RoutePointDTO>("from"))
    val toAddress = MutableStateFlow(savedStateHandle.get<RoutePointDTO>("to"))

    val addressPicks = MutableSharedFlow<Pair<AddressSide, RoutePointDTO?>>()

    val searchQuery = MutableStateFlow<String?>(null)
    @OptIn(FlowPreview::class)
    val searchResults = searchQuery.debounce(300L).map {
        if (it.isNullOrEmpty())
            return@map false
        val filter = geocodeAdapter.searchFilter
        val region = filter.region
        filter.region = region
        // Narrows the shown list locally, then asks the geocoder for the query
        val matches = ArrayList<AddressItem>()
        val adapter = filter.adapter
        if (it.length == 0) {
            matches.addAll(adapter.differ.currentList)
        } else {
            for (item in adapter.differ.currentList) {
                if (item.matches(it))
                    matches.add(item)
            }
        }
        // The list is ordered by the adapter's comparator before it is submitted, whatever order
        // the matches were found in.
        Collections.sort(matches, adapter.comparator)
        adapter.differ.submitList(matches)
        filter.geocoder.login(it, region)
            .subscribe({ found -> filter.onSearchResult(it, found) }, { })
        true
    }
    val pickOnMapRequests = MutableSharedFlow<PickOnMapConfig>()

    fun addressPicked(address: RoutePointDTO) {
        viewModelScope.launch {
            // Tags the pick with the field active when the coroutine runs, so collectors know
            // which side it fills.
            addressPicks.emit(fieldState.value to address)
        }
    }

    fun pickOnMapClicked(side: AddressSide) {
        // Every side other than FROM, STOP included, opens the map with the destination address
        // and AddressType.TO.
        val (address, type) = when (side) {
            AddressSide.FROM -> PickOnMapConfig(fromAddress.value, AddressType.FROM)
            else -> PickOnMapConfig(toAddress.value, AddressType.TO)
        }

        viewModelScope.launch {
            pickOnMapRequests.emit(PickOnMapConfig(address, type))
        }
    }

    fun search(side: AddressSide, text: String?) {
        viewModelScope.launch {
            // Text from the active field is accepted, and while the field is STOP, text from any
            // side is accepted.
            if (side == fieldState.value
                || fieldState.value == AddressSide.STOP)
                searchQuery.value = text
        }
    }

    fun updateFieldState(side: AddressSide) {
        // Once the field is STOP, it stays STOP.
        if (fieldState.value != AddressSide.STOP)
            fieldState.update { side }
    }

    fun clearButtonAction(side : AddressSide) {
        viewModelScope.launch {
            // Any side other than FROM clears toAddress.
            if (side == AddressSide.FROM)
                fromAddress.value = null
            else
                toAddress.value = null
            // The cleared side is announced with an empty RoutePointDTO rather than null.
            addressPicks.emit(side to RoutePointDTO())
        }
    }
}
