/*
 * Displays the map and the state of the user's current taxi order, and handles the actions the
 * user takes on that order. The order update path starts in trackPurchases, which copies the order
 * into the view model and then drives two navigation hosts by order status: the main screen and
 * the bottom panel. It also shows payment error dialogs. User actions either launch the order
 * builder, or launch authentication first when the user is not signed in; others confirm, cancel
 * or rate the order, or call the driver. onAttach must run first, since it builds the injector
 * that viewModel and mapController come from. onCreateView then creates the binding and handler
 * that later callbacks use.
 */
package com.privatix.taxiritm.ui.main.orderstate

import com.privatix.taxiritm.ui.order.make.content.chooseaddress.ChooseAddressDialog.AddressSide as AddressField
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import callbacks.CompleteAction as ActiveOrderCallback
import callbacks.AuthResultCallback
import common.DefaultCallback as OrderBuilderResultCallback
import com.appsflyer.AppsFlyerLib
import com.privatix.taxiritm.R
import com.privatix.taxiritm.data.domain.models.PaymentMethod
import com.privatix.taxiritm.data.domain.models.order.Order
import com.privatix.taxiritm.network.models.RoutePointDTO
import com.privatix.taxiritm.services.OrderStatusService
import com.privatix.taxiritm.ui.auth.AuthActivity
import com.privatix.taxiritm.ui.main.MainActivity
import com.privatix.taxiritm.ui.order.make.OrderBuilderActivity
import com.yandex.mapkit.mapview.MapView
import common.DefaultCallback
import data.DataManager
import data.LocationProvider
import app.ui.binding2.MapListBinding
import app.di.ComponentBundle
import app.di.OrderStateFragmentInjector
import entry.OrderStateEntry as OrderStateEntryPoint
import handlers.ConfirmCancelClickListener
import handlers.DriverCallErrorHandler
import interactor.OrderStateInteractor as OrdersStateInteractor
import ui.base.SafeClickListener
import app.location.LocationTracker
import orderdetails.OrderDetailsFragment
import app.account.AccountProvider
import orders.OrdersState
import app.favorites.OpenCancelReasonScreen as CancelConfirmCallback
import orderstatus.ChooseAddressContent
import app.favorites.ConfirmDialogFragment
import app.favorites.OpenCancelReasonScreenAlt as CorporateCancelCallback
import app.favorites.DismissCancelListener
import app.favorites.ReserveConfirmHandler as OrderErrorHandler
import app.favorites.FragmentResultHandler as OrderStateConsumer
import app.favorites.OrderStateFavoritesCallback
import app.favorites.OrderStateFragmentBase
import app.favorites.ConfirmSendCallback as OrderStateListener
import app.favorites.OrderStateViewModel
import app.favorites.ConfirmOrderClickListener as PaymentErrorClickListener
import app.favorites.OrderStateFavoritesCallback as ProfileResultHandler
import app.favorites.RouteChangeListener
import app.favorites.FavoriteAdapter
import app.callbacks.ItemCallbacks
import app.favorites.SwitchingObserver
import app.favorites.OpenCancelReasonScreenSecond as UrgentCancelCallback
import org.json.JSONException
import org.json.JSONObject
import pro.userx.UserX
import app.order2.OrderRepositoryImpl
import app.favorites.OrderStateViewActions as OrderStateCallbacks
import route.RouteRepository
import app.ui.state.OrderViewState
import app.corp.dialog.OrderFeedbackDialog as TariffsInjector
import tasks.DelayedOrderTask
import app.data.location.UserRepository
import app.di.core.LazyFactory
import dagger.hilt.EntryPoints
import util.DateFormatter
import app.util.StringCleaner
import java.util.HashMap
import com.google.android.gms.common.GoogleApiAvailability
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import timber.log.Timber

open class OrderStateFragment : OrderStateFragmentBase(), OrderStateCallbacks,
    RouteChangeListener {
    /**
     * Read at the start of onAttach, so it must be assigned before the fragment is attached; an
     * unassigned lateinit throws on access.
     */
    lateinit var dependencyFactory: ComponentBundle
    /**
     * Set in onAttach and cleared in onDetach; findOrderStateEntry hands it to EntryPoints.get, so
     * entry point lookups only work while the fragment is attached.
     */
    var presenterComponent: OrderStateFragmentInjector? = null

    lateinit var orderStateViewModel: OrderViewState
    lateinit var viewModel: OrderStateViewModel

    lateinit var mapController: RouteRepository
    lateinit var orderHolder: OrdersState
    lateinit var orderRepository: OrdersStateInteractor
    lateinit var reserveStore: DataManager
    lateinit var bottomSheetController: LocationTracker
    lateinit var authManager: LocationProvider
    lateinit var locationRepository: UserRepository
    lateinit var userSession: AccountProvider
    lateinit var mainActivity: MainActivity
    /**
     * Holds the last order passed to trackPurchases and stays null until then; onChatClick
     * dereferences it with !!, while startLocationUpdates checks it for null first.
     */
    var currentOrder: Order? = null

    lateinit var binding: MapListBinding
    /**
     * Created in onCreateView; onCancelClick uses it with !!, so a cancel before the view exists
     * throws.
     */
    var mapView: MapView? = null
    var handler: Handler? = null
    /**
     * Keeps a builder intent: openOrderBuilder stores it when the user must sign in first, and the
     * authorized path of onRouteChanged stores it too.
     */
    var pendingIntent: Intent? = null

    /**
     * All three launchers are registered in property initializers. These run while the fragment is
     * constructed, before it is created, as registerForActivityResult requires; registering later
     * throws IllegalStateException.
     */
    val orderBuilderLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        OrderBuilderResultCallback(6)
    )
    /**
     * Launched instead of the builder whenever the user is not authorized, from openOrderBuilder
     * and onRouteChanged.
     */
    val authLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        AuthResultCallback(10, this)
    )

    @JvmField
    val addressLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ProfileResultHandler(this)
    )

    /**
     * Undoes the visible parts of startLocationUpdates: it stops location updates, hides the
     * location button and hides the bottom panel.
     */
    final override fun onFragmentReady() {
        bottomSheetController.stopLocationUpdates()
        viewModel.locationButtonVisibility.set(View.GONE)
        binding.panel.visibility = View.GONE
    }

    /**
     * Runs for every order update, and the order of its steps matters. The view model is filled
     * first, so the bound views show the new order before navigation. Then the main host and the
     * bottom panel host are each moved to the screen for the status. Last come the cancelable
     * flag, the payment error dialog, the panel visibility and the address label.
     */
    final override fun trackPurchases(orders: List<Order>, currentOrder: Order) {
        super.trackPurchases(orders, currentOrder)

        Timber.d("Current is: %s status is: %s", currentOrder.id, currentOrder.status)
        // Kept so that onChatClick and startLocationUpdates can act on the last known order later.
        this.currentOrder = currentOrder

        viewModel.let { vm ->
            vm.pickupPoint.set(currentOrder.addressFrom)
            vm.destinationPoint.set(currentOrder.addressTo)

            vm.bindOrder(currentOrder, false)
            vm.routeCount.set(orders.size)

            // Forces the pending binding changes to apply now instead of on the next frame, so
            // views reflect the order before the navigation below.
            binding.executePendingBindings()
        }

        // Main screen for the order state
        var navController: NavController? = null
        // Navigation.findNavController throws IllegalStateException when the activity has no
        // controller for that id. The catch leaves navController null, so the main screen
        // navigation is skipped instead of crashing.
        try {
            activity?.let { act ->
                navController = Navigation.findNavController(
                    act,
                    R.id.nav_host_fragment
                )
            }
        } catch (ex: Throwable) {
        }
        if (navController != null) {
            // Maps SEARCHING, FOUND, WAITING, PROGRESS, COMPLETE and PAYED to the order place
            // screen, and every other status to the order screen. For example, a RESERVED order
            // lands on orderFragment, and a PROGRESS order lands on orderPlaceFragment.
            val destinationId: Int =
                if (currentOrder.status == Order.State.EMPTY
                    || currentOrder.status != Order.State.SEARCHING
                    && currentOrder.status != Order.State.FOUND
                    && currentOrder.status != Order.State.WAITING
                    && currentOrder.status != Order.State.PROGRESS
                    && currentOrder.status != Order.State.COMPLETE
                    && currentOrder.status != Order.State.PAYED
                ) {
                    R.id.action_global_orderFragment
                } else {
                    R.id.action_global_orderPlaceFragment
                }
            val currentDestination = navController!!.currentDestination
            // Navigates only on a change of destination, so repeated updates with the same status
            // don't replay the animation. popUpTo the graph id, inclusive, clears the back stack,
            // leaving the new screen as its only entry.
            if (currentDestination == null || currentDestination.id != destinationId) {
                navController!!.navigate(
                    destinationId,
                    null,
                    NavOptions.Builder().setPopUpTo(
                        navController!!.graph.id,
                        true
                    )
                        .setEnterAnim(R.anim.nav_enter).setExitAnim(R.anim.nav_exit)
                        .build()
                )
            }
        }

        // Bottom panel for the order state
        navController = null
        try {
            activity?.let { act ->
                navController = Navigation.findNavController(
                    act,
                    R.id.nav_activity_host
                )
            }
        } catch (ex: Throwable) {
        }
        if (navController != null) {
            Timber.d(
                "setPanelMode for order state %s",
                currentOrder.status
            )
            // Any status not matched below, such as EMPTY, keeps the main panel. A
            // FOUND order with no driver yet stays on the find-taxi panel, so the search-result
            // panel never shows without a driver.
            var actionId: Int = R.id.actionMainView
            if (currentOrder.status == Order.State.SEARCHING) {
                actionId = R.id.actionFindTaxi
            } else if (currentOrder.status == Order.State.FOUND) {
                actionId = if (currentOrder.driver != null) R.id.actionSearchResult else R.id.actionFindTaxi
            } else if (currentOrder.status == Order.State.WAITING) {
                actionId = R.id.actionWaitTaxi
            } else if (currentOrder.status == Order.State.PROGRESS) {
                actionId = R.id.actionOnTrip
            } else if (currentOrder.status == Order.State.COMPLETE || currentOrder.status == Order.State.PAYED) {
                actionId = R.id.actionHasTripped
            } else if (currentOrder.status == Order.State.RESERVED) {
                // a pre-booked order's own panel, which confirms it
                actionId = R.id.actionReserved
            }
            val curDestination = navController!!.currentDestination
            Timber.d(
                "cur dest vs new dest: %d - %d",
                curDestination?.id ?: -1,
                actionId
            )
            // Uses the same skip-if-already-there and clear-back-stack rule as the main screen,
            // with the panel's own animations.
            if (curDestination == null || curDestination.id != actionId) {
                navController!!.navigate(
                    actionId,
                    null,
                    NavOptions.Builder().setPopUpTo(
                        navController!!.graph.id,
                        true
                    )
                        .setEnterAnim(R.anim.state_enter).setExitAnim(R.anim.state_exit)
                        .build()
                )
            }
        }

        try {
            // Cancel is offered whenever the order list is non-empty, whatever the current status
            // is.
            viewModel.isCancelable.set(!orders.isEmpty())
        } catch (ex: Throwable) {
        }

        if (currentOrder != null) {
            if (currentOrder.isPaymentError && currentOrder.paymentMethod == PaymentMethod.GOOGLE_PAY) {
                // The dialog shows once per order state. On the first update with a Google Pay
                // payment error it shows and sets paymentErrorShown. A later update in the same
                // state is skipped, and a state change shows it again.
                if (currentOrder.isOrderStateChanged || !orderHolder.paymentErrorShown) {
                    // A 3DS error gets an action button whose listener receives the order; any
                    // other payment error gets only an OK button.
                    if (currentOrder.paymentErrorData.is3DS) {
                        // Show dialog
                        AlertDialog.Builder(context)
                            .setTitle(R.string.order_payment_error_title)
                            .setMessage(R.string.order_payment_error_subtitle)
                            .setPositiveButton(
                                R.string.order_payment_error_action_title,
                                PaymentErrorClickListener(this, currentOrder)
                            )
                            .create().show()
                    } else {
                        AlertDialog.Builder(context)
                            .setTitle(getString(R.string.waiting_for_confirmation))
                            .setMessage(getString(R.string.order_state_payment_erros))
                            .setPositiveButton(android.R.string.ok, null)
                            .create()
                            .show()
                    }
                    orderHolder.paymentErrorShown = true
                }
            }
            // The panel is visible for EMPTY, FOUND, WAITING and RESERVED, and hidden for every
            // other status, such as SEARCHING or PROGRESS.
            binding.panel.visibility =
                if (currentOrder.status == Order.State.EMPTY || currentOrder.status == Order.State.FOUND
                    || currentOrder.status == Order.State.WAITING || currentOrder.status == Order.State.RESERVED
                ) View.VISIBLE else View.GONE
            // routeCount was set from orders.size above. For example, 2 orders give
            // address_count_title, and an empty list gives address_count_title_b.
            if (viewModel.routeCount.get() >= 1) {
                binding.label.setText(R.string.address_count_title)
            } else {
                binding.label.setText(R.string.address_count_title_b)
            }

        }
    }

    /**
     * Does nothing for a signed-out account. Otherwise it loads the profile on the IO scheduler
     * and delivers the result on the main thread to ProfileResultHandler, or an error to
     * OrderErrorHandler. The observer is registered with addDisposable so the base class can
     * dispose it.
     */
    fun subscribeToOrderUpdates() {
        if (userSession.account.isAuth()) {
            val subscribeOn = locationRepository.loadProfile().subscribeOn(Schedulers.io())
            val mainScheduler = AndroidSchedulers.mainThread()
            val profile = subscribeOn.observeOn(mainScheduler)
            val observer = ConsumerSingleObserver(ProfileResultHandler(this), OrderErrorHandler(this))
            profile.subscribe(observer)
            addDisposable(observer)
        }
    }

    /**
     * The positive "go back" button only dismisses the dialog; the negative "yes" button runs
     * ConfirmCancelClickListener. Back or an outside touch also dismisses it.
     */
    fun buildCancelDialog(): AlertDialog {
        return AlertDialog.Builder(activity)
            .setMessage(R.string.cancel_order_popup_title)
            .setPositiveButton(R.string.go_back, null)
            .setNegativeButton(
                R.string.alert_yes,
                ConfirmCancelClickListener(this, 1)
            )
            .setCancelable(true).create()
    }

    /**
     * Both branches build the same builder intent from the view model's current address, with the
     * porch taken from that address or null when there is none. A signed-in user gets the builder
     * at once. Otherwise the intent is kept in pendingIntent and authentication is launched
     * instead.
     */
    fun openOrderBuilder(
        to: RoutePointDTO?, source: String?
    ) {
        if (orderStateViewModel.authorized.get()) {
            mainActivity.overridePendingTransition(
                android.R.anim.fade_in,
                android.R.anim.fade_out
            )
            val from: RoutePointDTO? = viewModel.currentAddress.get()
            val intent = OrderBuilderActivity.createIntent(
                this,
                from, to, source, if (from != null) from.porch else null
            )
            orderBuilderLauncher.launch(intent)
        } else {
            val from: RoutePointDTO? = viewModel.currentAddress.get()
            pendingIntent = OrderBuilderActivity.createIntent(
                this,
                from, to, source, if (from != null) from.porch else null
            )
            val intent = AuthActivity.createIntent(
                requireContext()
            )
            authLauncher.launch(intent)
        }
    }

    /**
     * Always focuses the FROM field. A point is sent only if it has a geoPoint: for example, a
     * from with a geoPoint and a to without one adds only EXTRA_ADDRESS_FROM. When signed out,
     * only authentication is launched, and the route is not stored anywhere.
     */
    final override fun onRouteChanged(from: RoutePointDTO?, to: RoutePointDTO?) {
        val focusedAddress = AddressField.FROM
        if (orderStateViewModel.authorized.get()) {
            val context = requireContext()
            val intent = Intent(context, OrderBuilderActivity::class.java)
            intent.putExtra("KEY_FOCUS_ADDRESS_INPUT", focusedAddress)
            if (from != null && from.geoPoint != null) {
                intent.putExtra("EXTRA_ADDRESS_FROM", from)
            }
            if (to != null && to.geoPoint != null) {
                intent.putExtra("EXTRA_ADDRESS_TO", to)
            }
            pendingIntent = intent
            orderBuilderLauncher.launch(intent)
        } else {
            val intent = AuthActivity.createIntent(
                requireContext()
            )
            authLauncher.launch(intent)
        }
    }

    /**
     * Hides the confirm UI, then asks the server to confirm the current order. Success goes to
     * OrderStateListener and failure to OrderErrorHandler.
     */
    final override fun onBackClick() {
        viewModel.confirmVisible.set(false)
        val interactor: OrdersStateInteractor = orderRepository
        val order: Order = orderHolder.currentOrder()
        val confirm: Completable
        // An id of 0 or less means there is no real order. It becomes an error result, so
        // OrderStateListener handles it the same way as a failed request.
        if (order.id > 0) {
            val id: Int = order.id
            // Requires the interactor's repository to be an OrderRepositoryImpl, because the cast
            // throws ClassCastException for any other implementation.
            val repository = interactor.ordersRepository as OrderRepositoryImpl
            val subscribeOn = repository.api.confirmOrder(id).subscribeOn(Schedulers.newThread())
            // Completable.fromSingle drops the success value, so callers only see completion or an
            // error.
            val completable = Completable.fromSingle(subscribeOn)
            confirm = completable.observeOn(AndroidSchedulers.mainThread())
        } else {
            confirm = Completable.error(IllegalArgumentException("Cannot confirm empty order"))
        }
        val observer = CallbackCompletableObserver(OrderStateListener(this), OrderErrorHandler(this))
        confirm.subscribe(observer)
        addDisposable(observer)
    }

    /**
     * Logs the cancel click with the order id, then resets the view model to the empty order. It
     * clears the reserve confirmation both in memory and in preferences, and after a one second
     * delay it runs DelayedOrderTask.
     */
    final override fun onCancelClick() {
        val context = requireContext()
        val orderId: Int = orderHolder.currentOrder().id
        val clevertapPropsCancelOrder: JSONObject = StringCleaner.jsonProperties(context)
        try {
            clevertapPropsCancelOrder.put("orderId", orderId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val clevertapPropertiesCancelOrder: HashMap<String, Any?>? =
            StringCleaner.mapProperties(context)
        // mapProperties may return null, and the !! turns that into a NullPointerException.
        clevertapPropertiesCancelOrder!!["orderId"] = orderId
        AppsFlyerLib.getInstance()
            .logEvent(context, "user_clicks_cancel_order", clevertapPropertiesCancelOrder)
        viewModel.bindOrder(Order.EMPTY, true)
        val store = reserveStore
        store.reserveConfirmed = false
        // commit writes the preference synchronously, so the cleared flag is stored before the
        // delayed task runs.
        store.preferences.edit().putBoolean("RESERVE_CONFIRMED", false).commit()
        // Requires onCreateView to have run, since handler is only created there.
        handler!!.postDelayed(DelayedOrderTask(2, this), 1000L)
    }

    final override fun onCallClick() {
        // The call button is hidden before the request starts, so it can't be tapped again while
        // the request is pending.
        viewModel.callVisibility.set(View.INVISIBLE)
        if (orderHolder != null) {
            val driverCall: Completable = orderRepository
                .requestDriverCall(orderHolder.currentOrderId.get())
            val observer = CallbackCompletableObserver(OrderStateConsumer(this, 0), DriverCallErrorHandler(7, this))
            driverCall.subscribe(observer)
            addDisposable(observer)
        }
    }

    /**
     * Dials the driver's number when the current order has a driver with a phone number, and a
     * fixed fallback number otherwise.
     */
    final override fun onViewClicked(view: View) {
        val driver = orderHolder.currentOrder().driver
        if (driver != null && driver.phoneNumber != null) {
            DateFormatter.dial(view.context, driver.phoneNumber!!)
        } else {
            DateFormatter.dial(view.context, "+70000000000")
        }
    }

    /**
     * Chooses the cancel confirmation to show, and urgency is checked before the corporate flag,
     * so an urgent corporate order takes the urgent branch. For example, a corporate order with
     * timeToOrder 5000 in PROGRESS gets ConfirmDialogFragment with the corporate callback. With
     * timeToOrder 2000 it gets the plain cancel dialog. It requires trackPurchases to have set
     * currentOrder.
     */
    final override fun onChatClick() {
        if (currentOrder!!.isUrgent) {
            if (currentOrder!!.status == Order.State.SEARCHING || currentOrder!!.status == Order.State.RESERVED) {
                ConfirmDialogFragment(UrgentCancelCallback(this)).show(mainActivity.supportFragmentManager, null)
            } else {
                mainActivity.showDialog(buildCancelDialog())
            }
        } else if (currentOrder!!.isCorporate) {
            if (currentOrder!!.timeToOrder < 3000L) {
                mainActivity.showDialog(buildCancelDialog())
            } else {
                ConfirmDialogFragment(CorporateCancelCallback(this)).show(mainActivity.supportFragmentManager, null)
            }
        } else {
            if (currentOrder!!.status == Order.State.SEARCHING || currentOrder!!.status == Order.State.RESERVED) {
                ConfirmDialogFragment(CancelConfirmCallback(this))
                    .show(mainActivity.supportFragmentManager, null)
            } else {
                mainActivity.showDialog(buildCancelDialog())
            }
        }
    }

    final override fun onMapClick() {
        val order = orderHolder.currentOrder()
        // bundleOf throws IllegalArgumentException for value types a Bundle cannot hold, so the
        // order must be of a type it accepts.
        OrderDetailsFragment().apply {
            arguments = bundleOf("order" to order)
        }.show(mainActivity.supportFragmentManager, null)
    }

    /**
     * When online, opens the feedback dialog for the current order id with both addresses null and
     * removeOrder set. Offline, it only shows a try-later alert.
     */
    final override fun onRateClick() {
        if (!viewModel.noConnection.get()) {
            val id: Int = orderHolder.currentOrder().id
            TariffsInjector().apply {
                arguments = bundleOf(
                    "order_id" to id,
                    "address_to" to null,
                    "address_from" to null
                )
                removeOrder = true
            }.show(mainActivity.supportFragmentManager, null)
        } else {
            mainActivity.showDialog(
                AlertDialog.Builder(mainActivity)
                    .setTitle(R.string.without_connection)
                    .setMessage(R.string.try_later)
                    .setNegativeButton(R.string.ok, null)
                    .create()
            )
        }
    }

    /**
     * presenterComponent must be assigned before the two lookups below. findOrderStateEntry reads
     * it when it reaches this fragment, and the lookups fill the viewModel and mapController that
     * onCreateView needs.
     */
    final override fun onAttach(context: Context) {
        super.onAttach(context)
        val factory = dependencyFactory
        presenterComponent = OrderStateFragmentInjector(
            factory.singletonComponent,
            factory.retainedComponent,
            factory.activityComponent,
            LazyFactory(),
            this@OrderStateFragment
        )

        viewModel = findOrderStateEntry(this).orderStateViewModel
        mapController = findOrderStateEntry(this).routeRepository
    }

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The no-argument Handler binds to the calling thread's looper; onCreateView runs on the
        // main thread, so delayed tasks run there.
        handler = Handler()
        viewModel.let { vm ->
            vm.fragment = this

            vm.addressHintContent.set(
                ChooseAddressContent(
                    this, { openOrderBuilder(null, null) },
                    getString(R.string.chose_address_hint),
                    getString(R.string.chose_address_summary)
                )
            )
            // The binding is inflated inside the view model block so the map view can be attached
            // to mapController right away, with auto-follow off.
            binding = MapListBinding.inflate(inflater, container, false)

            mapView = binding.mapView
            mapController.attachMapView(mapView)
            mapController.setAutoFollow(false)
        }
        UserX.setYandexMap(mapView)
        binding.setViewModel(viewModel)

        val ordersState = orderHolder
        // The ready state is delivered on the main thread to OrderStateConsumer. A BehaviorSubject
        // replays its latest value, so a new view gets FALSE or the last state immediately.
        val readyConsumer = OrderStateConsumer(this, 1)
        val errorCallback = DefaultCallback(7)
        // The panel state subject is created on first use
        if (ordersState.bottomSheetReadyState == null) {
            ordersState.bottomSheetReadyState = BehaviorSubject.createDefault(java.lang.Boolean.FALSE)
        }
        val readyState = ordersState.bottomSheetReadyState.observeOn(AndroidSchedulers.mainThread())
        val observer = LambdaObserver(readyConsumer, errorCallback, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        readyState.subscribe(observer)
        addDisposable(observer)

        return binding.root
    }

    final override fun onDetach() {
        super.onDetach()
        presenterComponent = null
    }

    /**
     * Stops location updates and marks the view model as paused. It disposes the view model's
     * subscription if it is still live and hides the skeleton; onResume restores isPaused and the
     * skeleton.
     */
    final override fun onPause() {
        bottomSheetController.stopLocationUpdates()
        val vm = viewModel
        vm.isPaused = true
        val disposable = vm.subscription
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose()
        }
        vm.skeletonVisibility.set(View.GONE)
        super.onPause()
    }

    final override fun onResume() {
        super.onResume()
        Timber.tag("lifecycle").d("onResume fragment")
        try {
            val googleApi = GoogleApiAvailability.getInstance()
            // isGooglePlayServicesAvailable returns 0 when services are usable, so the check below
            // only handles non-zero results.
            val result = googleApi.isGooglePlayServicesAvailable(mainActivity, GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE)
            Timber.d("check google play, result is %d", result)
            // Only errors the user can resolve get a dialog
            if (result != 0 &&
                (result == 1
                        || result == 2
                        || result == 3
                        || result == 9)
            ) {
                // The !! throws a NullPointerException if no dialog is returned; the surrounding
                // catch logs it, and onResume carries on.
                val dialog = googleApi.getErrorDialog(mainActivity, result, 0, null)!!
                dialog.setOnCancelListener(DismissCancelListener(this))
                // The dialog cannot be dismissed by an outside touch, only by back, which reaches
                // DismissCancelListener.
                dialog.setCanceledOnTouchOutside(false)
                dialog.show()
            }
        } catch (ex: Exception) {
            Timber.e(ex)
        }
        val vm = viewModel
        vm.isPaused = false
        vm.skeletonVisibility.set(View.VISIBLE)
    }

    @SuppressLint("ClickableViewAccessibility")
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The Home/Work chips list, which subscribeToOrderUpdates fills with the loaded favourites.
        // A chip opens the order builder with its address as the destination.
        viewModel.actionMessage.set(
            FavoriteAdapter(
                viewLifecycleOwner,
                ItemCallbacks { item -> openOrderBuilder(RoutePointDTO.parseFromFavorite(item), null) },
                getString(R.string.main_favorite_home),
                getString(R.string.main_favorite_office)
            )
        )
        // Runs after the favourites adapter is set, so loaded results have an adapter to land in.
        subscribeToOrderUpdates()
        binding.addOrderClick.setOnClickListener(object : SafeClickListener(0) {
            init {
                lastClickTime = 0L
                intervalOverride = 1000L
            }

            override fun onSafeClick(view: View) {
                openOrderBuilder(null, null)
            }
        })
        orderStateViewModel.orderEvents.observe(viewLifecycleOwner, SwitchingObserver(0, this))

        // The callback fires only on later changes, so the container keeps its initial layout
        // visibility until backHidden first changes. The callback is never removed here.
        orderStateViewModel.backHidden.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                binding.backClickContainer.visibility = if (orderStateViewModel.backHidden.get()) View.GONE else View.VISIBLE
            }
        })
    }

    /**
     * For a signed-in session, refreshes the current order from the server before starting the
     * map. Errors go to ActiveOrderCallback.
     */
    final override fun onStart() {
        super.onStart()
        if (authManager.currentSession().isAuth()) {
            val activeOrderCheck: Completable = orderRepository.updateCurrentOrder()
            val observer = CallbackCompletableObserver(DefaultCallback(7), ActiveOrderCallback(3))
            activeOrderCheck.subscribe(observer)
            addDisposable(observer)
        }
        mapController.onStart()
    }

    /**
     * Stops the map and then the status service, unless the order is empty or still RESERVED,
     * SEARCHING, WAITING or FOUND. For example, a PROGRESS order stops the service, and a
     * SEARCHING one keeps it running.
     */
    final override fun onStop() {
        mapController.onStop2()
        super.onStop()
        val context = context
        val currentOrder: Order = orderHolder.currentOrder()
        if (context != null
            && currentOrder !== Order.EMPTY
            && currentOrder.status !== Order.State.RESERVED
            && currentOrder.status !== Order.State.SEARCHING
            && currentOrder.status !== Order.State.WAITING
            && currentOrder.status !== Order.State.FOUND
        ) {
            context.stopService(Intent(activity, OrderStatusService::class.java))
        }
    }

    final override fun startLocationUpdates() {
        // The panel is re-shown only for EMPTY or RESERVED orders; in any other status its current
        // visibility is kept.
        if (currentOrder != null && (currentOrder!!.status == Order.State.EMPTY || currentOrder!!.status == Order.State.RESERVED)) {
            binding.panel.visibility = View.VISIBLE
        }
        viewModel.locationButtonVisibility.set(View.VISIBLE)
        Timber.d("start listen location changes")
        // Location results go to OrderStateListener; onFragmentReady and onPause stop these
        // updates.
        bottomSheetController.startLocationUpdates(OrderStateListener(this))
    }

    companion object {

        /**
         * Walks up the parent chain until it finds an OrderStateFragment, then reads the entry
         * point from that fragment's presenterComponent. For example, a fragment nested two levels
         * below one recurses twice. It throws IllegalArgumentException when the chain ends without
         * finding one.
         */
        @JvmStatic
        fun findOrderStateEntry(
            baseFragment: Fragment
        ): OrderStateEntryPoint {
            if (baseFragment is OrderStateFragment) {
                return EntryPoints.get(
                    baseFragment.presenterComponent,
                    OrderStateEntryPoint::class.java
                )
            } else if (baseFragment.parentFragment != null) {
                return findOrderStateEntry(baseFragment.parentFragment!!)
            } else {
                throw IllegalArgumentException("Couldn't find a parent fragment holding order state entry point attached")
            }
        }
    }
}
