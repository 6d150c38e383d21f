/*
 * Drives a taxi order form: it keeps the order being edited in orderState, turns it and the loaded
 * data into a list of screen rows, and reprices the order after each change. On creation it draws
 * a progress row, starts eight loads at once and hands them to LoadOrderOptions, which fills the
 * shared lists and ends the loading state. Each dialog answer arrives through an on…Selected or
 * on…Changed method that copies orderState, redraws the rows with updateSections and calls
 * loadCost. loadCost asks orderCostTask for prices in a coroutine, stores the answer in
 * tariffCosts, may switch the count type and redraws. Row taps go to itemClicked, which sends
 * navigation pairs of a destination id and a Bundle, emits hints or emits the ride reasons to fill
 * in.
 */
package com.privatix.taxiritm.ui.order.make.content.options

import app.account.AccountProvider as AccountState
import adapter.ListItem
import common.TariffCostTask as ViewTracker
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.privatix.taxiritm.data.domain.models.order.CountType
import com.privatix.taxiritm.feature.corpridereasons.models.CorpRideReason
import com.privatix.taxiritm.feature.corpridereasons.models.CorpRideReasonBehaviorData
import com.privatix.taxiritm.feature.corpridereasons.models.CorpRideReasonTypes
import com.privatix.taxiritm.network.models.RoutePointDTO
import com.privatix.taxiritm.network.models.corp.CorpResponseAvailableAddress
import com.privatix.taxiritm.network.models.favorites.objects.FavoriteItem
import com.privatix.taxiritm.network.models.order.objects.TariffCosts
import com.privatix.taxiritm.network.models.tariffs.objects.Tariff
import com.privatix.taxiritm.network.models.tariffs.objects.carImage
import com.privatix.taxiritm.ui.dialogs.SetTimeDialog
import com.privatix.taxiritm.ui.order.make.content.chooseaddress.ChooseAddressDialog
import com.privatix.taxiritm.ui.order.make.content.chooseaddress.ChooseAddressContent
import places.PlacesAdapter as ApiConfig
import app.domain.CanMakeOrderUseCase
import app.domain.GetHistoryUseCase
import app.domain.GetListForCorpUseCase
import app.domain.GetOrderOptionsUseCase
import app.domain.RouteLabelFormatter
import usecase.OrderPriceUseCase as ScreenshotObserver
import app.chooseaddress.binding.AddressSourceData as CorpAddressGroup
import addresssections.AddressListItem
import app.order.binding.AddressItem as CorpAddressItem
import app.order.OrderCostTask
import address2.LocationType as PorchType
import extensions.addMinutes
import extensions.getString
import app.order.usecase.CanMakeOrderUseCaseImpl
import app.order.usecase.DateLabelFormatter
import app.order.usecase.GetHistoryUseCaseImpl
import app.order.usecase.GetListForCorpUseCaseImpl
import app.order.usecase.GetOrderOptionsUseCaseImpl
import app.order.usecase.RoutePointLabelFormatter as RouteLabelFormatterImpl
import usecase.OrderPriceUseCase as ScreenshotObserverImpl
import items.AddressItem
import items.CountTypeSwitchItem
import items.OptionItem
import items.ProgressItem
import items.SpaceItem
import items.TariffsItem
import kotlinx.coroutines.async
import kotlinx.coroutines.Deferred
import app.corp.dialog.CommentResult
import app.corp.dialog.EntranceResult
import app.ui.click.CorporateRideReasonResult
import app.corp.dialog.PassengerResult
import app.corp.dialog.TimeFragmentResult
import com.privatix.taxiritm.ui.order.make.content.chooseaddress.AddressResult
import base.ChooseAddressContent as StopsSheetResult
import app.order.options.AddStopClickedContinuation
import app.order.options.ChooseAddressContinuation
import app.common.callbacks.PaymentMethodFragmentResult
import com.privatix.taxiritm.network.models.history.objects.HistoryItem
import com.privatix.taxiritm.network.models.options.objects.Option
import app.order.options.AirportsContinuation
import app.order.options.corpListFrom
import app.order.options.favorites
import app.order.options.historyItems
import app.order.options.optionsResult
import app.order.options.railWays
import app.order.options.tariffsResult
import app.order.options.updateCorporateDataResult
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import orderoptions.ErrorEvent
import orderoptions.HintEvent
import app.order.options.OrderOptionsError
import app.order.options.OrderOptionsState
import app.ui.payment.getIconRes
import data.LocationProvider as PreferencesManager
import app.order2.ProfileRepository as TariffsRepository
import holders.ContextHolder as ActivityTracker
import wrapper.Wrapper
import java.util.Date

/**
 * The concrete use cases and formatter arrive as implementation types and are stored in fields of
 * their interface types; the Wrapper values, savedStateHandle and the mutable lists are internal,
 * so other code in the same module can read and change them.
 */
class OrderOptionsViewModel(
    application: Application,
    private val preferencesManager: PreferencesManager,
    internal val accountState: AccountState,
    getOrderOptionsUseCase: GetOrderOptionsUseCaseImpl,
    internal val wrappedRoute: Wrapper,
    internal val wrappedPoints: Wrapper,
    getHistoryUseCase: GetHistoryUseCaseImpl,
    getListForCorpUseCase: GetListForCorpUseCaseImpl,
    private val apiConfig: ApiConfig,
    internal val wrappedFavorites: Wrapper,
    private val orderCostTask: OrderCostTask,
    internal val viewTracker: ViewTracker,
    routeLabelFormatter: RouteLabelFormatterImpl,
    private val dateLabelFormatter: DateLabelFormatter,
    private val activityTracker: ActivityTracker,
    canMakeOrderUseCase: CanMakeOrderUseCaseImpl,
    screenshotObserver: ScreenshotObserverImpl,
    private val tariffsRepository: TariffsRepository,
    internal val savedStateHandle: SavedStateHandle,
) : AndroidViewModel(application) {

    /**
     * From here on the view model, and any code in this module, reaches these use cases only
     * through the interface type, so only the interface's members are used on them.
     */
    internal val getOrderOptionsUseCase: GetOrderOptionsUseCase = getOrderOptionsUseCase
    internal val getHistoryUseCase: GetHistoryUseCase = getHistoryUseCase
    internal val getListForCorpUseCase: GetListForCorpUseCase = getListForCorpUseCase
    private val routeLabelFormatter: RouteLabelFormatter = routeLabelFormatter
    internal val canMakeOrderUseCase: CanMakeOrderUseCase = canMakeOrderUseCase
    private val screenshotObserver: ScreenshotObserver = screenshotObserver

    /**
     * Holds the whole row list; updateSections builds a new list on each call and puts it here in
     * one step, so collectors never see a half-built list.
     */
    private val sectionsState = MutableStateFlow<List<ListItem>>(emptyList())
    val sections: StateFlow<List<ListItem>> = sectionsState
    /**
     * A Channel made with no capacity is a rendezvous channel: send suspends until a collector
     * takes the pair, and receiveAsFlow hands each pair to only one collector, so a navigation
     * event is neither replayed nor shown twice.
     */
    internal val navigationChannel = Channel<Pair<Int, Bundle>>()
    val navigation: Flow<Pair<Int, Bundle>> = navigationChannel.receiveAsFlow()
    /**
     * A MutableSharedFlow with no replay or buffer: emit waits for current subscribers, and a hint
     * emitted while nobody collects is dropped, not kept for later.
     */
    private val hintFlow = MutableSharedFlow<HintEvent>()
    val hints: SharedFlow<HintEvent> = hintFlow
    internal val noticeFlow = MutableSharedFlow<Any>()
    val notices: SharedFlow<Any> = noticeFlow
    private val highDemandFlow = MutableSharedFlow<Unit>()
    val highDemand: SharedFlow<Unit> = highDemandFlow
    internal val errorFlow = MutableSharedFlow<ErrorEvent>()
    val errors: SharedFlow<ErrorEvent> = errorFlow

    /**
     * The initial order takes the pickup and one destination from the saved-state keys, so the
     * destination list starts with zero or one point. Corporate accounts start in CORPORATE,
     * others in TAXIMETER, and the payment method comes from the stored preference.
     */
    var orderState = OrderOptionsState(
        comment = null,
        addressFrom = savedStateHandle.get<RoutePointDTO>("EXTRA_ADDRESS_FROM"),
        addressesTo = savedStateHandle.get<RoutePointDTO>("EXTRA_ADDRESS_TO")?.let { listOf(it) } ?: emptyList(),
        timeForth = null,
        timeBack = null,
        contact = null,
        countType = if (accountState.account.isCorporateActivated) CountType.CORPORATE else CountType.TAXIMETER,
        useBonuses = false,
        paymentType = preferencesManager.paymentMethod(),
        tariffId = null,
        porchNumber = null,
        porch = PorchType.PORCH,
    )

    /**
     * Starts at a fixed drawable id; init replaces it with the icon of the stored payment method,
     * and onPaymentMethodSelected replaces it again on each new choice.
     */
    private val paymentIconState = MutableStateFlow(2131231232)
    val paymentIcon: StateFlow<Int> = paymentIconState
    /**
     * onExtraOptionsSelected sets this to the number of extra options marked true in the current
     * selection.
     */
    internal val loadingState = MutableStateFlow(0)
    val loading: StateFlow<Int> = loadingState
    /**
     * extraOptions is handed to the extra-options sheet as offered; selectedExtraOptions is handed
     * with it as the current choice and is also sent with each cost request.
     */
    internal val extraOptions = ArrayList<Any>()
    internal val selectedExtraOptions = LinkedHashMap<Any, Any>()
    private val reasonsFlow = MutableSharedFlow<List<CorpRideReason>>()
    val reasons: SharedFlow<List<CorpRideReason>> = reasonsFlow
    /**
     * Every tariff id in this list goes into each cost request, and the tariffs row is drawn only
     * while the list is not empty.
     */
    internal val tariffOptionsList = ArrayList<Tariff>()
    /**
     * Filled by fillAddressLists and handed to the address dialog for both the pickup and the
     * destination side.
     */
    internal val corpAddressLists = ArrayList<CorpAddressGroup>()
    /**
     * The latest successful cost answer; updateSections reads each tariff's price from it, and
     * onAddressSelected clears it when the pickup is gone.
     */
    internal var tariffCosts: TariffCosts? = null
    /**
     * Reason text keyed by the reason id as a string; the values, joined with ", " in insertion
     * order, are both the reason row's label and the text sent with the cost request.
     */
    internal val selectedReasons = LinkedHashMap<String, String>()
    /**
     * While true the rows show a progress block in place of the pickup and destination rows.
     */
    internal var isLoading = true
    /**
     * Taken from each cost answer: a non-empty value shrinks the count-type switch to FIXED alone
     * and moves a non-TRANSFER order to FIXED. partnerId is taken from the selected tariff's cost
     * and sent back with the next request.
     */
    internal var partnerUUID: String? = null
    internal var partnerId: Int? = null
    /**
     * The corporate address source for fillAddressLists; null skips the filtering there and passes
     * null on to the FavoriteItem helpers.
     */
    internal var corpAddresses: List<CorpResponseAvailableAddress>? = emptyList()
    internal var useAddressFilter: Boolean = false

    /**
     * updateSections runs first so the screen shows the switch and progress rows before any data
     * arrives. The async jobs start at once and run side by side; none waits for another.
     */
    init {
        updateSections()
        paymentIconState.update { preferencesManager.paymentMethod().getIconRes() }
        val loadingJobs = listOf(
            viewModelScope.async { corpListFrom() },
            viewModelScope.async { historyItems() },
            viewModelScope.async { favorites() },
            viewModelScope.async { AirportsContinuation() },
            viewModelScope.async { railWays() },
            viewModelScope.async { optionsResult() },
            viewModelScope.async { tariffsResult() },
            viewModelScope.async { updateCorporateDataResult() },
        )
        // LoadOrderOptions takes the jobs in this order. isLoading is cleared only after every job
        // has completed, and only then are the address rows drawn.
        viewModelScope.launch {
            // LoadOrderOptions is built from the eight jobs and the view model, then called with
            // the launching coroutine's scope. The casts only fix the static types; each job's
            // real result type is the one its loader returns.
            LoadOrderOptions(
                loadingJobs[0] as Deferred<List<CorpResponseAvailableAddress>?>,
                this@OrderOptionsViewModel,
                loadingJobs[1] as Deferred<List<HistoryItem>>,
                loadingJobs[2] as Deferred<List<FavoriteItem>>,
                loadingJobs[3] as Deferred<List<RoutePointDTO>>,
                loadingJobs[4] as Deferred<List<RoutePointDTO>>,
                loadingJobs[5] as Deferred<Pair<List<Option>, Map<Int, Boolean>>>,
                loadingJobs[6] as Deferred<Pair<List<Tariff>, Int>>,
                loadingJobs[7] as Deferred<Unit>,
            )(this)
        }
    }

    /**
     * Rebuilds every row from orderState and the shared fields, in a set order: count-type switch,
     * progress or the two address rows, tariffs, outbound time, return time (not for CORPORATE),
     * comment, passenger, and the reason row when it applies. It only reads state and never starts
     * a load.
     */
    private fun updateSections() {
        val isCorp = orderState.countType == CountType.CORPORATE
        // Fallback text for the route formatter when a side has no address.
        val emptyStr = getString(2132017770)
        val temp = ArrayList<ListItem>()

        // TRANSFER and CORPORATE each show a single checked option. A non-empty partnerUUID shows
        // FIXED alone, checked only when the count type is FIXED. Otherwise both TAXIMETER and
        // FIXED are offered. Example: TAXIMETER with no partnerUUID gives two options, the first
        // checked.
        val countTypeSection = when {
            orderState.countType == CountType.TRANSFER -> CountTypeSwitchItem(
                CountTypeSwitchItem.Option(
                    OrderOptionSection.CountTypeSection(CountType.TRANSFER),
                    getString(2132017779),
                    true
                ),
                null
            )
            orderState.countType == CountType.CORPORATE -> CountTypeSwitchItem(
                CountTypeSwitchItem.Option(
                    OrderOptionSection.CountTypeSection(CountType.CORPORATE),
                    getString(2132017776),
                    true
                ),
                null
            )
            !partnerUUID.isNullOrEmpty() -> CountTypeSwitchItem(
                CountTypeSwitchItem.Option(
                    OrderOptionSection.CountTypeSection(CountType.FIXED),
                    getString(2132017778),
                    orderState.countType == CountType.FIXED
                ),
                null
            )
            else -> CountTypeSwitchItem(
                CountTypeSwitchItem.Option(
                    OrderOptionSection.CountTypeSection(CountType.TAXIMETER),
                    getString(2132017777),
                    orderState.countType == CountType.TAXIMETER
                ),
                CountTypeSwitchItem.Option(
                    OrderOptionSection.CountTypeSection(CountType.FIXED),
                    getString(2132017778),
                    orderState.countType == CountType.FIXED
                )
            )
        }
        temp.add(countTypeSection)

        if (isLoading) {
            temp.add(SpaceItem("space_before_address_loading_progress"))
            temp.add(ProgressItem())
            temp.add(SpaceItem("space_after_address_loading_progress"))
        } else {
            val routeLabel = routeLabelFormatter.format(RouteLabelFormatter.From(orderState.addressFrom), emptyStr)
            // An empty porch number counts as none, so the label without a number is used.
            val porchNumber = orderState.porchNumber?.takeIf { it.isNotEmpty() }
            // The porch label depends on the porch type; with a number it is formatted into the label
            val porchLabel = if (porchNumber != null) {
                // The label is chosen by the porch type's position in its enum; only the first
                // three positions have a label, and any other position throws.
                when (orderState.porch.ordinal) {
                    0 -> getString(2132017784, porchNumber)
                    1 -> getString(2132017786, porchNumber)
                    2 -> getString(2132017790, porchNumber)
                    else -> throw NoWhenBranchMatchedException()
                }
            } else {
                when (orderState.porch.ordinal) {
                    0 -> getString(2132017783)
                    1 -> getString(2132017785)
                    2 -> getString(2132017789)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            temp.add(
                AddressItem(
                    "from",
                    OrderOptionSection.AddressFrom,
                    2131099648,
                    1.0f,
                    routeLabel,
                    AddressItem.Trailing.Text(porchLabel),
                    true
                )
            )
            // The destination row is drawn at half opacity while no destination is set.
            val toAlpha = if (orderState.addressesTo.isEmpty()) 0.5f else 1.0f
            val toLabel = routeLabelFormatter.format(RouteLabelFormatter.To(orderState.addressesTo), emptyStr)
            temp.add(
                AddressItem(
                    "to",
                    OrderOptionSection.AddressTo,
                    2131099736,
                    toAlpha,
                    toLabel,
                    AddressItem.Trailing.Icon(),
                    false
                )
            )
        }

        val tariffs = tariffOptionsList
        if (!tariffs.isEmpty()) {
            // One tile per loaded tariff; its price is the cost entry with the same tariff id, if
            // the last answer had one.
            val tariffItems = tariffs.map { tariff ->
                val foundCost = tariffCosts?.cost?.firstOrNull { it.tariffId == tariff.id }
                // Corporate orders show no prices
                val cost = if (isCorp) null else foundCost
                val id = tariff.id
                var name = tariff.name
                // Names with a parenthesis are cut to their first space-separated word, e.g. "Eco
                // (4 seats)" becomes "Eco".
                if (name.contains("(")) {
                    name = name.split(" ").toTypedArray()[0]
                }
                val carImage = tariff.carImage()
                // The price gets one prefix for routes with more than one destination or without a
                // complete pickup and destination. A single complete route gets no prefix in FIXED
                // or TRANSFER and a second prefix otherwise.
                val costLabel = if (cost != null) {
                    val fullCost = cost.amount
                    val appContext: Context = getApplication<Application>()
                    if (orderState.addressesTo.size > 1) {
                        appContext.getString(2132017424) + appContext.getString(2132017425, fullCost)
                    } else {
                        val state = orderState
                        if (state.addressFrom != null && !state.addressesTo.isEmpty()) {
                            if (isFixedOrTransfer()) {
                                appContext.getString(2132017425, fullCost)
                            } else {
                                appContext.getString(2132017426) + appContext.getString(2132017425, fullCost)
                            }
                        } else {
                            appContext.getString(2132017424) + appContext.getString(2132017425, fullCost)
                        }
                    }
                } else {
                    null
                }
                // The tariff's own price label; it is dropped below for corporate orders, like the
                // cost.
                val priceLabel = getString(2132017552, tariff.cost)
                // Any coefficient above 1.0 marks the tile. loadCost emits the separate highDemand
                // event only from 1.5, so 1.2 marks the tile without the event.
                val isHighDemand = (cost?.coefficient ?: 0.0) > 1.0
                val isTransfer = cost?.isTransfer ?: false
                // The old amount is cut to a whole number before formatting, so 199.9 shows as
                // 199.
                val oldCostLabel = cost?.amountOld?.let { getString(2132017425, it.toInt()) }
                TariffsItem.Tariff(
                    id,
                    name,
                    carImage,
                    if (!isCorp) priceLabel else null,
                    costLabel,
                    isHighDemand,
                    isTransfer,
                    oldCostLabel
                )
            }
            // The row also carries the selected tariff id, which is null until a tariff is tapped.
            temp.add(TariffsItem(tariffItems, orderState.tariffId))
        }

        // In FIXED the outbound-time row is dimmed, shows no value and takes another end icon; a
        // tap on it then shows a hint instead of the time dialog.
        val isFixed = orderState.countType == CountType.FIXED
        val timeForthTitle = OptionItem.Title(getString(2132017788), if (isFixed) 0.5f else 1.0f, 2131231272, 2131166117)
        val timeForthLabel = orderState.timeForth?.let { dateLabelFormatter.formatDate(it) } ?: ""
        val timeForthValue = OptionItem.Value(timeForthLabel, OptionItem.Gravity.CENTER)
        temp.add(
            OptionItem(
                "timeForth",
                OrderOptionSection.TimeForth,
                timeForthTitle,
                if (isFixed) null else timeForthValue,
                OptionItem.EndIcon(if (isFixed) 2131231280 else 2131231284),
                true,
                true
            )
        )

        // Corporate orders have no return-time row. In FIXED and TRANSFER it is dimmed and shows
        // no value, matching the hint shown on tap.
        if (orderState.countType != CountType.CORPORATE) {
            val timeBackTitle = OptionItem.Title(
                getString(2132017793),
                if (isFixedOrTransfer()) 0.5f else 1.0f,
                2131231283,
                2131166114
            )
            val timeBackLabel = orderState.timeBack?.let { dateLabelFormatter.formatDate(it) } ?: ""
            val timeBackValue = OptionItem.Value(timeBackLabel, OptionItem.Gravity.CENTER)
            temp.add(
                OptionItem(
                    "timeBack",
                    OrderOptionSection.TimeBack,
                    timeBackTitle,
                    if (!isFixedOrTransfer()) timeBackValue else null,
                    OptionItem.EndIcon(if (!isFixedOrTransfer()) 2131231284 else 2131231280),
                    true,
                    true
                )
            )
        }

        temp.add(
            OptionItem(
                "comment",
                OrderOptionSection.Comment,
                OptionItem.Title(getString(2132017782), 1.0f, null, null),
                OptionItem.Value(orderState.comment ?: "", OptionItem.Gravity.CENTER),
                OptionItem.EndIcon(2131231284),
                true,
                true
            )
        )

        val settings = accountState.account.corporateData
        // The reason row appears only for a corporate order whose settings exist, have the extra
        // field and whose first reasons group has at least one item.
        val showReasons = orderState.countType == CountType.CORPORATE &&
            settings != null &&
            settings.hasCorporateExtraField() &&
            settings.getListRideReasons().isNotEmpty() &&
            !settings.getListRideReasons().firstOrNull()?.items.isNullOrEmpty()

        // Without a chosen passenger the row shows a default label.
        val whoName = orderState.contact?.name ?: getString(2132017787)
        temp.add(
            OptionItem(
                "who",
                OrderOptionSection.Who,
                OptionItem.Title(getString(2132017781), 1.0f, null, null),
                OptionItem.Value(whoName, OptionItem.Gravity.END),
                OptionItem.EndIcon(2131231284),
                showReasons,
                true
            )
        )

        // corporateData is read again here; showReasons has already proved it is not null.
        if (showReasons) {
            val corporateData = accountState.account.corporateData
            val reasonsLabel = selectedReasons.values.joinToString(", ")
            val reasonsValue = OptionItem.Value(reasonsLabel, OptionItem.Gravity.CENTER)
            // A blank joined label gives the row no value, so an empty selection shows only the
            // title.
            temp.add(
                OptionItem(
                    "reason",
                    OrderOptionSection.Reason,
                    OptionItem.Title(getString(2132017369), 1.0f, null, null),
                    if (reasonsLabel.isNotBlank()) reasonsValue else null,
                    OptionItem.EndIcon(2131231284),
                    false,
                    !corporateData.isHasOrderNumber
                )
            )
        }

        // The finished list replaces the old one in a single update.
        sectionsState.update { temp }
    }

    /**
     * The address lists, options and tariffs are loaded: the rows are drawn with them.
     */
    internal fun onDataLoaded() {
        updateSections()
    }

    /**
     * The chosen extra options are part of the cost request, so the costs are asked for again.
     */
    internal fun onSelectedOptionsChanged() {
        loadCost()
    }

    /**
     * The extra-options sheet's choice replaces the selection; the costs follow it.
     */
    internal fun onExtraOptionsSelected(selected: Map<Int, Boolean>) {
        selectedExtraOptions.clear()
        selectedExtraOptions.putAll(selected)
        // Counts only entries set to true, e.g. {3=true, 5=false, 7=true} gives 2.
        loadingState.update { selectedExtraOptions.count { it.value == true } }
        onSelectedOptionsChanged()
    }

    /**
     * The payment dialog's choice: the method and the bonus flag go into the order, the icon shows
     * the method, and the costs are asked for with it.
     */
    internal fun onPaymentMethodSelected(result: PaymentMethodFragmentResult) {
        // copy keeps every other field, so the route, times and tariff stay as they were.
        orderState = orderState.copy(paymentType = result.paymentMethod, useBonuses = result.useBonuses)
        paymentIconState.update { result.paymentMethod.getIconRes() }
        updateSections()
        loadCost()
    }

    /**
     * A tap on the count-type switch: FirstSection picks its first option, SecondSection its
     * second (when the row has one).
     */
    fun selectSection(section: OptionsSection) {
        // Nothing happens when no switch row is on screen yet.
        val switch = sectionsState.value.filterIsInstance<CountTypeSwitchItem>().firstOrNull() ?: return
        // A switch with a single option has no second one, so SecondSection then does nothing.
        val option = if (section == OptionsSection.SecondSection) switch.second else switch.first
        // The tap goes through the same path as a direct tap on the switch, so the count type
        // changes, the rows redraw and the order is repriced.
        option?.let { itemClicked(it.section) }
    }

    /**
     * The stops sheet's answer: the stops as they stand replace the destinations, or one more stop
     * is asked for.
     */
    internal fun onStopsResult(result: StopsSheetResult) {
        when (result) {
            is StopsSheetResult.StopsUpdated -> {
                orderState = orderState.copy(addressesTo = result.stops)
                updateSections()
                loadCost()
            }
            // A request for another stop adds nothing to orderState here; the launched code does
            // that work.
            StopsSheetResult.AddStop -> viewModelScope.launch { AddStopClickedContinuation() }
        }
    }

    /**
     * The address dialog's choice: the pickup, the first destination, or one more stop. A field's
     * clear icon sends its side an empty point (no text, no place): that side then has no address,
     * and without a pickup the builder has no cost for the route.
     */
    internal fun onAddressSelected(result: AddressResult) {
        val state = orderState
        // A point with no text and no place becomes null, the same as no address.
        val address = result.address.takeUnless { it.description.isNullOrEmpty() && it.geoPoint == null }
        orderState = when (result.field) {
            ChooseAddressDialog.AddressSide.FROM -> state.copy(addressFrom = address)
            ChooseAddressDialog.AddressSide.TO ->
                state.copy(addressesTo = listOfNotNull(address) + state.addressesTo.drop(1))
            // STOP adds the point at the end; a cleared point adds nothing.
            ChooseAddressDialog.AddressSide.STOP -> state.copy(addressesTo = state.addressesTo + listOfNotNull(address))
        }
        // loadCost returns early without a pickup, so the old prices would stay on the tiles;
        // clearing them here removes the prices from the redrawn rows.
        if (orderState.addressFrom == null) tariffCosts = null
        updateSections()
        loadCost()
    }

    /**
     * The time dialog's answer under the tag the view model opened it with ("forth" or "return");
     * a null date clears that time.
     */
    internal fun onTimeSelected(result: TimeFragmentResult) {
        // Only the tag "return" sets the return time; any other tag sets the outbound time.
        orderState = if (result.tag == "return") orderState.copy(timeBack = result.date)
        else orderState.copy(timeForth = result.date)
        updateSections()
        loadCost()
    }

    /**
     * The passenger picked from the phone book rides instead of the rider.
     */
    internal fun onPassengerSelected(result: PassengerResult) {
        orderState = orderState.copy(contact = result.contact)
        updateSections()
        loadCost()
    }

    /**
     * The comment editor's text goes into the order.
     */
    internal fun onCommentChanged(result: CommentResult) {
        orderState = orderState.copy(comment = result.comment)
        updateSections()
        loadCost()
    }

    /**
     * The entrance picker's answer is the pickup's porch number.
     */
    internal fun onEntranceSelected(result: EntranceResult) {
        orderState = orderState.copy(porchNumber = result.entrance)
        updateSections()
        loadCost()
    }

    /**
     * The corporate ride reasons filled in: each reason's text under its id, in the order given.
     */
    internal fun onReasonsSelected(result: CorporateRideReasonResult) {
        // The new answer replaces all earlier reasons, so a reason left out of it is gone.
        selectedReasons.clear()
        result.result.forEach { selectedReasons[it.id.toString()] = it.result }
        updateSections()
        loadCost()
    }

    /**
     * The order button: the order is placed with the chosen tariff, payment and route. Without a
     * tariff or a pickup there is nothing to place yet.
     */
    fun orderClicked() {
        val state = orderState
        // Nothing is sent, and no message shown, when a tariff or the pickup is missing.
        val tariffId = state.tariffId ?: return
        val from = state.addressFrom ?: return
        // makeOrder gets the tariff, payment, pickup and destinations read before the launch, so
        // later edits do not change an order already on its way.
        viewModelScope.launch { makeOrder(tariffId, state.paymentType, from, this@OrderOptionsViewModel, state.addressesTo) }
    }

    /**
     * A tariff picked in the tariffs row: the order and its price go with it.
     */
    fun tariffClicked(tariffId: Int) {
        orderState = orderState.copy(tariffId = tariffId)
        updateSections()
        loadCost()
    }

    /**
     * The destination row's add icon: the destination while there is none, then one more stop.
     */
    fun addAddressClicked() {
        viewModelScope.launch { ChooseAddressContinuation() }
    }

    /**
     * Used both to shape the time rows and to decide, on a return-time tap, between the hint and
     * the time dialog.
     */
    fun isFixedOrTransfer(): Boolean =
        orderState.countType == CountType.FIXED || orderState.countType == CountType.TRANSFER

    /**
     * Needs a selected tariff and a pickup; without either it returns and leaves tariffCosts as it
     * was. The pickup, destinations and payment are read at the call, while the other fields are
     * read again inside the coroutine. Each call runs on its own, and each answer replaces
     * tariffCosts when it arrives.
     */
    fun loadCost() {
        val tariffId = orderState.tariffId ?: return
        val state = orderState
        val fromPoint = state.addressFrom ?: return
        val stops = state.addressesTo
        val paymentType = state.paymentType
        viewModelScope.launch {
            // Any exception from the request is caught here and becomes an error event instead of
            // ending the coroutine.
            runCatching {
                val current = orderState
                // All tariff ids are priced at once, so every tile can show a cost; an empty
                // reasons text is sent as null.
                orderCostTask.calculateCosts(
                    ArrayList(tariffOptionsList.map { it.id }),
                    tariffId,
                    current.countType,
                    fromPoint,
                    current.porchNumber,
                    orderState.porch,
                    stops,
                    current.useBonuses,
                    paymentType,
                    selectedExtraOptions as Map<String, Boolean>,
                    current.timeForth,
                    current.timeBack,
                    current.comment,
                    current.contact,
                    selectedReasons.values.joinToString(", ").takeIf { it.isNotEmpty() },
                    partnerUUID,
                    partnerId,
                )
            }.onSuccess { costs ->
                tariffCosts = costs
                // The selected tariff is looked up with the id current when the answer arrives,
                // not the one that started the request.
                val selectedCost = costs?.cost?.firstOrNull { it.tariffId == orderState.tariffId }
                if (selectedCost != null) {
                    // 1.5 and above emits the high-demand event, e.g. 1.5 emits and 1.4 does not.
                    if (selectedCost.coefficient >= 1.5) {
                        viewModelScope.launch { highDemandFlow.emit(Unit) }
                    }
                    partnerId = selectedCost.partnerID
                    // The transfer flag of the selected cost sets the count type: a transfer cost
                    // moves the order to TRANSFER, and a non-transfer cost moves a TRANSFER order
                    // back to TAXIMETER.
                    if (selectedCost.isTransfer) {
                        orderState = orderState.copy(countType = CountType.TRANSFER)
                    } else if (orderState.countType == CountType.TRANSFER) {
                        orderState = orderState.copy(countType = CountType.TAXIMETER)
                    }
                }
                // partnerUUID is replaced on every answer, so an answer without one clears it and
                // the switch offers both TAXIMETER and FIXED again.
                val uuid = tariffCosts?.partnerUUID
                partnerUUID = uuid
                // TRANSFER wins over the partner rule: a transfer cost with a uuid stays TRANSFER,
                // otherwise a uuid makes the order FIXED.
                if (!uuid.isNullOrEmpty() && orderState.countType != CountType.TRANSFER) {
                    orderState = orderState.copy(countType = CountType.FIXED)
                }
                // Only the rows are redrawn; a count type changed above does not start another
                // cost request.
                updateSections()
            }.onFailure { error ->
                viewModelScope.launch { errorFlow.emit(ErrorEvent(OrderOptionsError(OptionsError.ThrowableError(error)))) }
            }
        }
    }

    /**
     * Each tap either sends a navigation pair of destination id and arguments, emits a hint or the
     * reasons, or changes the count type at once; sections with no branch do nothing.
     */
    fun itemClicked(section: OrderOptionSection) {
        when (section) {
            is OrderOptionSection.ExtraOptions -> viewModelScope.launch {
                // send suspends until the screen takes the pair, so each launch waits for a
                // collector.
                navigationChannel.send(
                    2131362362 to bundleOf(
                        "ARG_OPTIONS" to extraOptions,
                        "ARG_SELECTED" to selectedExtraOptions,
                        "ARG_IS_CORPORATE" to (orderState.countType == CountType.CORPORATE),
                    )
                )
            }
            is OrderOptionSection.Comment -> viewModelScope.launch {
                navigationChannel.send(2131362000 to bundleOf("comment" to orderState.comment))
            }
            is OrderOptionSection.AddressFrom -> viewModelScope.launch {
                val state = orderState
                navigationChannel.send(
                    2131362180 to ChooseAddressDialog.createArguments(
                        state.addressFrom,
                        state.addressesTo.firstOrNull(),
                        ChooseAddressDialog.AddressSide.FROM,
                        corpAddressLists,
                        useAddressFilter
                    )
                )
            }
            is OrderOptionSection.AddressTo -> viewModelScope.launch {
                // A route with more than one destination and a pickup opens the stops sheet with
                // all stops; one or no destination opens the address dialog on the TO side.
                if (orderState.addressesTo.size > 1 && orderState.addressFrom != null) {
                    // A route with several stops and a pickup opens the stops sheet; without a
                    // pickup the address dialog opens instead.
                    val from = orderState.addressFrom!!
                    val to = orderState.addressesTo
                    navigationChannel.send(
                        2131362692 to bundleOf(
                            "ARG_FROM" to from,
                            "ARG_TO" to ArrayList(to),
                        )
                    )
                } else {
                    val state = orderState
                    navigationChannel.send(
                        2131362180 to ChooseAddressDialog.createArguments(
                            state.addressFrom,
                            state.addressesTo.firstOrNull(),
                            ChooseAddressDialog.AddressSide.TO,
                            corpAddressLists,
                            useAddressFilter
                        )
                    )
                }
            }
            is OrderOptionSection.TimeForth -> viewModelScope.launch {
                // The hint carries the row's position in the current list so the screen can point
                // at it; -1 if no such row is found.
                if (orderState.countType == CountType.FIXED) {
                    val index = sectionsState.value.indexOfFirst {
                        it is OptionItem && it.section == OrderOptionSection.TimeForth
                    }
                    hintFlow.emit(HintEvent(index, getString(2132017773), getString(2132017772)))
                } else {
                    val title = getString(2132017452)
                    val timeForth = orderState.timeForth
                    // The earliest outbound time is now plus 30 minutes, and with a return time
                    // the latest is 30 minutes before it, e.g. return at 18:00 allows up to 17:30.
                    val minTime = Date().addMinutes(30)
                    val maxTime = orderState.timeBack?.addMinutes(-30)
                    navigationChannel.send(
                        2131362912 to SetTimeDialog.createArguments("forth", title, timeForth, minTime, maxTime, null)
                    )
                }
            }
            is OrderOptionSection.TimeBack -> viewModelScope.launch {
                if (isFixedOrTransfer()) {
                    val index = sectionsState.value.indexOfFirst {
                        it is OptionItem && it.section == OrderOptionSection.TimeBack
                    }
                    hintFlow.emit(HintEvent(index, getString(2132017775), getString(2132017774)))
                } else {
                    val title = getString(2132017451)
                    val state = orderState
                    val timeBack = state.timeBack
                    // The earliest return is 30 minutes after the outbound time, or after now when
                    // none is set, e.g. outbound 14:00 gives 14:30.
                    val minTime = (state.timeForth ?: Date()).addMinutes(30)
                    // Only the return dialog gets a reset label, which lets that time be cleared
                    // through a null date.
                    val resetLabel = getString(2132017872)
                    navigationChannel.send(
                        2131362912 to SetTimeDialog.createArguments("return", title, timeBack, minTime, null, resetLabel)
                    )
                }
            }
            is OrderOptionSection.Who -> viewModelScope.launch {
                navigationChannel.send(2131362903 to Bundle(0))
            }
            is OrderOptionSection.Payment -> viewModelScope.launch {
                val state = orderState
                navigationChannel.send(
                    2131362904 to bundleOf(
                        "method" to state.paymentType,
                        "ARG_USE_BONUSES" to state.useBonuses,
                    )
                )
            }
            is OrderOptionSection.CountTypeSection -> {
                // The count type changes at once, then the rows are redrawn and the order repriced
                // under the new type.
                orderState = orderState.copy(countType = section.countType)
                updateSections()
                loadCost()
            }
            OrderOptionSection.Reason -> {
                val corporateData = accountState.account.corporateData
                // Only the first reasons group is offered; a missing group gives an empty list.
                val rideReasons = corporateData.getListRideReasons().firstOrNull()?.items ?: emptyList()
                val corpReasons = rideReasons.map { item ->
                    CorpRideReason(
                        item.id,
                        CorpRideReasonBehaviorData(item.title, item.rideReasonsTitlesList),
                        CorpRideReasonTypes.fromServerString(item.type)
                    ).apply {
                        // Earlier answers are written back into each reason, so the form reopens
                        // with them filled in.
                        result = selectedReasons[item.id.toString()] ?: ""
                    }
                }
                viewModelScope.launch { reasonsFlow.emit(corpReasons) }
            }
            else -> Unit
        }
    }

    /**
     * Rebuilds the two corporate address groups handed to the address dialog: pickups that suit
     * the chosen destination and destinations that suit the chosen pickup.
     */
    fun fillAddressLists(startAddress: String?, endAddress: String?) {
        val lists = corpAddressLists
        // The groups are cleared first, so each call leaves exactly one FROM and one TO group.
        lists.clear()
        val fromAddresses = corpAddresses?.let { addresses ->
            val filtered = addresses.filter { it.address.to == endAddress }
            // Pickups are the addresses whose destination equals endAddress; when none match,
            // every address is offered. Example: endAddress "X" with no address ending at "X"
            // gives the full list.
            if (filtered.isEmpty()) corpAddresses else filtered
        }
        val fromPoints = FavoriteItem.getAddressListFromForCorp(fromAddresses)
        lists.add(
            CorpAddressGroup(
                AddressListItem.Kind.FROM,
                fromPoints.map { pointDTO -> CorpAddressItem(ChooseAddressContent.AddressKind.FROM, pointDTO) }
            )
        )
        val toAddresses = corpAddresses?.let { addresses ->
            val filtered = addresses.filter { it.address.from == startAddress }
            // Destinations follow the same rule against startAddress: matching ones if any, else
            // all.
            if (filtered.isEmpty()) corpAddresses else filtered
        }
        val toPoints = FavoriteItem.getAddressListToForCorp(toAddresses)
        lists.add(
            CorpAddressGroup(
                AddressListItem.Kind.TO,
                toPoints.map { pointDTO -> CorpAddressItem(ChooseAddressContent.AddressKind.TO, pointDTO) }
            )
        )
    }
}
