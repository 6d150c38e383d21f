/*
 * Fills OrderOptionsViewModel with the order-options screen's data from sources that are already
 * started, then applies any address, deeplink or history item found in the saved state. invoke
 * awaits the sources one by one inside runCatching. Corporate addresses decide whether the address
 * lists are the corporate FROM/TO lists or history, favorites, airports and railways, and then
 * extra options and tariffs are copied in. Only if every await succeeds does it apply the
 * saved-state extras, clear the loading flag and notify the view model. Any exception thrown in
 * that block is instead emitted once on errorFlow.
 */
package com.privatix.taxiritm.ui.order.make.content.options

import app.order.binding.AddressItem
import addresssections.AddressListItem
import app.chooseaddress.binding.AddressSourceData
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.privatix.taxiritm.data.domain.models.order.CountType
import com.privatix.taxiritm.data.domain.models.order.Order
import com.privatix.taxiritm.data.dto.PhoneContact
import com.privatix.taxiritm.network.models.RoutePointDTO
import com.privatix.taxiritm.network.models.corp.CorpResponseAvailableAddress
import com.privatix.taxiritm.network.models.favorites.objects.FavoriteItem
import com.privatix.taxiritm.network.models.history.objects.HistoryItem
import com.privatix.taxiritm.network.models.options.objects.Option
import com.privatix.taxiritm.network.models.tariffs.objects.Tariff
import com.privatix.taxiritm.ui.order.make.content.chooseaddress.ChooseAddressContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.order.options.checkAddresses
import app.order.options.OrderOptionsError
import orderoptions.ErrorEvent

/**
 * Each source is a Deferred that this class only awaits, so its producer may already be running
 * when invoke is called.
 */
class LoadOrderOptions (
    private val corpAddressesSource: Deferred<List<CorpResponseAvailableAddress>?>,
    private val viewModel: OrderOptionsViewModel,
    private val historySource: Deferred<List<HistoryItem>>,
    private val favoritesSource: Deferred<List<FavoriteItem>>,
    private val airportsSource: Deferred<List<RoutePointDTO>>,
    private val railwaysSource: Deferred<List<RoutePointDTO>>,
    private val optionsSource: Deferred<Pair<List<Option>, Map<Int, Boolean>>>,
    private val tariffsSource: Deferred<Pair<List<Tariff>, Int>>,
    private val corpSource: Deferred<Unit>,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        runCatching {
            val corpList = corpAddressesSource.await()
            // The corporate filter is on only when the awaited list is non-null and non-empty and
            // the account has corporate mode activated. A null or empty list always falls through
            // to the personal sources.
            viewModel.useAddressFilter = corpList != null && corpList.isNotEmpty() && viewModel.accountState.account.isCorporateActivated()

            if (viewModel.useAddressFilter) {
                viewModel.corpAddresses = corpList
                viewModel.corpAddressLists.add(
                    AddressSourceData(
                        AddressListItem.Kind.FROM,
                        FavoriteItem.getAddressListFromForCorp(corpList).map { AddressItem(ChooseAddressContent.AddressKind.FROM, it) }
                    )
                )
                viewModel.corpAddressLists.add(
                    AddressSourceData(
                        AddressListItem.Kind.TO,
                        FavoriteItem.getAddressListToForCorp(viewModel.corpAddresses).map { AddressItem(ChooseAddressContent.AddressKind.TO, it) }
                    )
                )
            } else {
                // Personal lists are appended in this order: history, favorites, airports,
                // railways. Each one waits for its own source.
                viewModel.corpAddressLists.add(
                    AddressSourceData(
                        AddressListItem.Kind.HISTORY,
                        historySource.await().map { AddressItem(it) }
                    )
                )
                viewModel.corpAddressLists.add(
                    AddressSourceData(
                        AddressListItem.Kind.FAVORITES,
                        FavoriteItem.getAddressList(favoritesSource.await()).map { AddressItem(ChooseAddressContent.AddressKind.FAVORITE, it) }
                    )
                )
                viewModel.corpAddressLists.add(
                    AddressSourceData(
                        AddressListItem.Kind.AIRPORTS,
                        airportsSource.await().map { AddressItem(ChooseAddressContent.AddressKind.AIRPORT, it) }
                    )
                )
                viewModel.corpAddressLists.add(
                    AddressSourceData(
                        AddressListItem.Kind.RAILWAYS,
                        railwaysSource.await().map { AddressItem(ChooseAddressContent.AddressKind.RAILWAY, it) }
                    )
                )
            }
            // first holds the available extra options, and second maps option ids to whether they
            // are selected.
            val options = optionsSource.await()
            viewModel.extraOptions.addAll(options.first)
            viewModel.selectedExtraOptions.putAll(options.second)

            tariffsSource.await().let { tariffs ->
                viewModel.tariffOptionsList.addAll(tariffs.first)
                // This tariff id is only the default; handleIntent later replaces it when a
                // history item is present.
                viewModel.orderState = viewModel.orderState.copy(tariffId = tariffs.second)
                viewModel.selectedExtraOptions.putAll(options.second)
            }

            // For corporate orders, success is held back until corpSource completes, and a failure
            // there goes to onFailure.
            if (viewModel.orderState.countType == CountType.CORPORATE) {
                corpSource.await()
            }
        }.onSuccess {
            // This runs after all sources are loaded, so saved-state values overwrite the loaded
            // defaults for addresses, tariff and selected options.
            viewModel.savedStateHandle.handleIntent()

            viewModel.isLoading = false

            if (viewModel.orderState.addressesTo.isEmpty()) {
                // The check is launched in viewModelScope and not awaited, so the steps below run
                // before it finishes.
                viewModel.viewModelScope.launch { viewModel.checkAddresses() }
            }

            viewModel.onDataLoaded()
            // loadingState receives the number of selected options. For example, {1=true, 2=false,
            // 3=true} gives 2.
            viewModel.loadingState.update { viewModel.selectedExtraOptions.count { it.value == true } }
            viewModel.onSelectedOptionsChanged()

        }.onFailure {
            // The error is wrapped as a ThrowableError, and none of the onSuccess steps run.
            viewModel.errorFlow
                .emit(ErrorEvent(OrderOptionsError(OptionsError.ThrowableError(it),true)))
        }
    }

    private fun SavedStateHandle.handleIntent() {
        this.get<HistoryItem>("EXTRA_HISTORY_ITEM").let { item ->
            val entrance = this.get<String>("EXTRA_PORCH")
            val deeplinkUrl = this.get<Uri>("EXTRA_DEEPLINK")
            // When a deeplink Uri exists, a point is built even if its query parameters are
            // missing. Because of that, EXTRA_ADDRESS_FROM is consulted only when there is no
            // deeplink.
            val deeplinkAddressFrom = deeplinkUrl?.let { RoutePointDTO(it.getQueryParameter("from_str"), it.getQueryParameter("from")) }
            val addressFrom = deeplinkAddressFrom
                ?: this.get<RoutePointDTO>("EXTRA_ADDRESS_FROM")

            val deeplinkAddressTo = deeplinkUrl?.let { RoutePointDTO(it.getQueryParameter("to_str"), it.getQueryParameter("to")) }
            val addressTo = deeplinkAddressTo
                ?: this.get<RoutePointDTO>("EXTRA_ADDRESS_TO")

            // Without a history item, the pickup is dropped while the corporate filter is on, and
            // at most one destination is set.
            if (item == null) {
                viewModel.orderState = viewModel.orderState.copy(
                    addressFrom = if (viewModel.useAddressFilter) null else addressFrom,
                    addressesTo = addressTo?.let { listOf(it) } ?: emptyList(),
                    porchNumber = entrance
                )
            } else {
                // With a history item, the route's first point becomes the pickup and the rest
                // become destinations. Points with the fixed description literal are left out.
                Order.parseTariffRate(item.rate).let { tariffId ->
                    viewModel.orderState = viewModel.orderState.copy(
                        addressFrom = item.route.firstOrNull()?.takeIf{
                                                 it.description != "По указанию"
                                             },
                        addressesTo = item.route
                            .takeLast(item.route.size - 1)
                            .filter {
                                                 it.description != "По указанию"
                                             },
                        contact = item.passengerPhone?.let { PhoneContact(item.passengerName, it) },
                        tariffId = tariffId,
                        porchNumber = entrance
                    )

                    viewModel.selectedExtraOptions.apply {
                        clear()
                        // History options are stored as integers, and only 1 means selected. For
                        // example, {5=1, 7=0} becomes {5=true, 7=false}, which replaces the loaded
                        // selection.
                        putAll(item.options.mapValues { it.value == 1 })
                    }
                }

            }
        }
    }
}
