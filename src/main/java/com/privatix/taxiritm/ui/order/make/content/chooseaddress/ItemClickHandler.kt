/*
 * Click listener for one address row that reads the row's kind by ordinal and hands the row's item
 * to the ChooseAddressContent. Ordinals 0, 1, 2, 3, 5 and 6 end in content.onAddressSelected with
 * a RoutePointDTO, which for ordinal 0 is first converted from a HistoryItem. Ordinal 4 instead
 * runs a SuggestAddress through resolveSuggestion and onSuggestionResolved. A null row, or an
 * ordinal outside 0 to 6, does nothing.
 */
package com.privatix.taxiritm.ui.order.make.content.chooseaddress

import app.order.binding.AddressItem
import android.view.View
import com.privatix.taxiritm.network.models.RoutePointDTO
import com.privatix.taxiritm.network.models.autocomplete.objects.SuggestAddress
import com.privatix.taxiritm.network.models.history.objects.HistoryItem
import io.reactivex.rxjava3.core.Single
import logging.Logger2

internal class ItemClickHandler(addressItem: AddressItem?, content: ChooseAddressContent) :
    (View) -> Unit {
    private val addressItem = addressItem
    private val content = content
    override fun invoke(view: View) {
        if (addressItem == null) {
            return
        } else {
            // Branches depend on the declaration order of the kind's enum constants, so reordering
            // or inserting constants changes which branch a row takes. Each branch casts item to
            // the type it expects and throws ClassCastException on a mismatch.
            when (addressItem.kind.ordinal) {
                0 -> {
                    val history = addressItem.item as HistoryItem
                    val callback = content.onAddressSelected
                    // When onAddressSelected is unset the click is dropped, and for history rows
                    // the conversion is skipped as well.
                    if (callback != null) {
                        val point: RoutePointDTO = RoutePointDTO.parseFromHistory(history)
                        callback.invoke(point)
                    }
                }

                1 -> {
                    val address = addressItem.item as RoutePointDTO
                    val callback = content.onAddressSelected
                    if (callback != null) {
                        callback.invoke(address)
                    }
                }

                2 -> {
                    val address = addressItem.item as RoutePointDTO
                    val callback = content.onAddressSelected
                    if (callback != null) {
                        callback.invoke(address)
                    }
                }

                3 -> {
                    val address = addressItem.item as RoutePointDTO
                    val callback = content.onAddressSelected
                    if (callback != null) {
                        callback.invoke(address)
                    }
                }

                4 -> {
                    val suggAddress = addressItem.item as SuggestAddress
                    // a suggestion is resolved first and then handed back to the adapter
                    Single.just(suggAddress)
                        .map(content::resolveSuggestion)
                        .subscribe(content::onSuggestionResolved, { error -> Logger2.error(error) })
                }

                5 -> {
                    val address = addressItem.item as RoutePointDTO
                    val callback = content.onAddressSelected
                    if (callback != null) {
                        callback.invoke(address)
                    }
                }

                6 -> {
                    val address = addressItem.item as RoutePointDTO
                    val callback = content.onAddressSelected
                    if (callback != null) {
                        callback.invoke(address)
                    }
                }

                else -> {}
            }
        }
    }
}
