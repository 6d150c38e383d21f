package com.privatix.taxiritm.ui.main.orderstate

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import android.view.View
import android.view.ViewConfiguration
import androidx.fragment.app.findFragment
import androidx.navigation.Navigation
import app.corp.dialog.OrderFeedbackDialog
import app.favorites.ConfirmDialogFragment
import app.ui.multipleorder.RatingDialog
import com.privatix.taxiritm.ui.main.orderstate.panel.NewSearchingPanelFragment
import com.privatix.taxiritm.ui.main.orderstate.panel.ReservedReviewPanelFragment
import com.privatix.taxiritm.ui.main.orderstate.panel.finish.PanelFinishFragment
import com.privatix.taxiritm.ui.order.make.dialog.ChangePaymentMethodDialog
import app.common.callbacks.PaymentMethodAdapter
import com.privatix.taxiritm.ui.main.orderstate.panel.SimplePanelReviewFragment
import com.privatix.taxiritm.ui.order.cancel.SelectCancelReasonActivity
import app.di.TestComponent
import com.google.android.gms.maps.model.LatLng
import com.privatix.taxiritm.R
import com.privatix.taxiritm.data.domain.models.PaymentMethod
import com.privatix.taxiritm.network.models.RoutePointDTO
import com.privatix.taxiritm.network.models.order.objects.OrderBody
import com.privatix.taxiritm.services.OrderStatusService
import com.privatix.taxiritm.ui.main.MainActivity
import com.privatix.taxiritm.ui.main.history.OrderHistoryFragment
import com.privatix.taxiritm.ui.main.history.info.AboutHistoryFragment
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ui.history.HistoryAdapter
import kotlinx.coroutines.runBlocking
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import com.privatix.taxiritm.ui.main.MainScreenTest.onScreen
import orderdetails.OrderDetailsFragment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.taxiserver.TaxiServer

/** Following an order with the status service, "I'm coming out", cancel, confirm, rating. */
@RunWith(RobolectricTestRunner::class)
class OrderStateTest {
    private lateinit var server: TaxiServer
    private val context: Context = RuntimeEnvironment.getApplication()
    private var orderId = 0

    @Before
    fun startServer() {
        server = TaxiServer().start()
        server.setStepMillis(1500)
        System.setProperty("taxi.server", server.baseUrl())
    }

    @After
    fun stopServer() = server.stop()

    /** A cash order placed through the app's repository, urgent or for the given local time. */
    private fun placeOrder(date: String?): Int = runBlocking {
        val body = OrderBody(1, listOf(1), date,
            listOf(RoutePointDTO("Тверская улица, 7", LatLng(55.7579, 37.611)),
                RoutePointDTO("Ленинский проспект, 30", LatLng(55.708, 37.587))),
            "", emptyMap(), PaymentMethod.CASH, if (date == null) 1 else 0, null, null, null, null, null)
        TestComponent.get().orderRepository().makeOrder(body, true).id
    }

    /**
     * Signed in, the main screen open, an order placed: back on the screen its check of the active
     * orders starts the status service, which then polls each second.
     */
    private fun openOrderScreen(date: String? = null, twoOrders: Boolean = false): MainActivity {
        TestComponent.signIn(server, "79001112233")
        TestComponent.get().locationProvider.get().sharedPreferences.edit().putLong("NETWORK_REQUEST_DELAY", 1L).commit()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        orderId = placeOrder(date)
        if (twoOrders) placeOrder(date)
        controller.pause().stop().start().resume()
        waitFor { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null }
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(OrderStatusService::class.java.name, started.component!!.className)
        Robolectric.buildService(OrderStatusService::class.java, started).create().startCommand(0, 1)
        return main
    }

    private fun panelFragment(main: MainActivity) = main.findViewById<View>(R.id.nav_activity_host).findFragment<OrderStateFragment>()
        .childFragmentManager.findFragmentById(R.id.nav_activity_host)!!.childFragmentManager.primaryNavigationFragment

    private fun panel(main: MainActivity): String? = try {
        Navigation.findNavController(main, R.id.nav_activity_host).currentDestination?.id?.let { main.resources.getResourceEntryName(it) }
    } catch (e: IllegalStateException) {
        null
    }

    @Test
    fun theOrderScreenFollowsEachStatusTheServicePolls() {
        val main = openOrderScreen()
        val id = orderId
        val seen = mutableListOf<String>()
        waitFor(20000) {
            panel(main)?.let { if (seen.lastOrNull() != it) seen.add(it) }
            seen.lastOrNull() == "actionHasTripped"
        }

        val flow = listOf("actionFindTaxi", "actionSearchResult", "actionWaitTaxi", "actionOnTrip", "actionHasTripped")
        assertEquals(seen.toString(), seen.filter { it in flow }, flow.filter { it in seen })
        assertTrue(seen.toString(), seen.containsAll(flow.drop(1)))
        assertTrue(server.logLines().toString(), server.logLines().contains("order $id is took"))
    }

    @Test
    fun comingOutFromTheWaitingNotificationTellsTheServer() {
        val main = openOrderScreen()
        val id = orderId
        val manager = shadowOf(context.getSystemService(NotificationManager::class.java))
        val comingOut = context.getString(R.string.leave_notification_action)
        waitFor(10000) { manager.allNotifications.any { it.actions?.any { a -> a.title == comingOut } == true } }
        server.setStepMillis(0)
        val waiting: Notification = manager.allNotifications.first { it.actions?.any { a -> a.title == comingOut } == true }

        waiting.actions.first { it.title == comingOut }.actionIntent.send()
        waitFor(10000) { panel(main) == "actionOnTrip" }
        assertTrue(server.logLines().toString(), server.logLines().contains("passenger of order $id is coming out"))
    }

    /**
     * The searching panel shows its status and a labelled cancel; backing out of the
     * confirmation, or leaving the reasons screen alone until it closes itself after 15 s, keeps
     * the order; a tapped reason cancels it.
     */
    @Test
    fun aCancelReasonChosenCancelsTheOrderOnTheServer() {
        server.setStepMillis(0)
        val main = openOrderScreen()
        waitFor { panel(main) == "actionFindTaxi" }
        val searching = panelFragment(main) as NewSearchingPanelFragment
        val status = searching.binding.root.findViewById<TextView>(R.id.searching_hint_text)
        assertEquals(context.getString(R.string.order_state_hint), status.text.toString())
        val cancel = searching.binding.titleView
        assertEquals(context.getString(R.string.reserved_order_cancel), cancel.text.toString())
        assertTrue(status.isShown && cancel.isShown)
        // the cancel takes no taps closer than a double tap to the last one, as a finger's
        val tapCancel = {
            Thread.sleep(ViewConfiguration.getDoubleTapTimeout() + 50L)
            cancel.performClick()
            ShadowLooper.idleMainLooper()
        }

        tapCancel()
        confirmButton(main, R.id.btn_cancel, R.string.go_back).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(main.supportFragmentManager.fragments.none { it is ConfirmDialogFragment })
        assertFalse(shadowOf(main).peekNextStartedActivityForResult()?.intent?.component?.className == SelectCancelReasonActivity::class.java.name)

        // the reasons screen's timer runs on the computation scheduler: a test clock stands in for it
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        tapCancel()
        val (toReasons, leftAlone) = try { confirmCancel(main) } finally { RxJavaPlugins.setComputationSchedulerHandler(null) }
        clock.advanceTimeBy(10, TimeUnit.SECONDS)
        assertFalse(leftAlone.isFinishing)
        clock.advanceTimeBy(5, TimeUnit.SECONDS)
        assertTrue(leftAlone.isFinishing)
        shadowOf(main).receiveResult(toReasons, shadowOf(leftAlone).resultCode, shadowOf(leftAlone).resultIntent)
        ShadowLooper.idleMainLooper()
        assertEquals("actionFindTaxi", panel(main))

        tapCancel()
        val reason = cancelWithReason(main, 2)
        waitFor(10000) { panel(main) == "actionMainView" }
        assertEquals(listOf("order $orderId cancelled: $reason"), server.logLines().filter { it.startsWith("order $orderId cancelled") })
    }

    /**
     * The searching panel's status animation loads and plays (native graphics, so that the window
     * counts as visible; the runner ends a looping animation after its first repeat).
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theSearchingPanelPlaysItsAnimation() {
        server.setStepMillis(0)
        val main = openOrderScreen()
        waitFor { panel(main) == "actionFindTaxi" }
        val animation = (panelFragment(main) as NewSearchingPanelFragment).binding.animationView
        waitFor { animation.composition != null }
        assertTrue(animation.progress > 0f)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun aPreBookedOrderIsConfirmedFromItsScreen() {
        server.setStepMillis(0)
        val rider = TestComponent.signIn(server, "79001112233")
        TestComponent.get().taxiApi.get().saveProfile("Анна", "", "", rider.number, rider.hash, 0L, 0, 0).blockingGet()

        val inAnHour = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).format(Date(System.currentTimeMillis() + 3600000))
        val main = openOrderScreen(inAnHour)
        waitFor { panel(main) == "actionReserved" }
        val reserved = panelFragment(main) as ReservedReviewPanelFragment
        assertEquals("Ленинский проспект, 30", reserved.binding!!.amountView.text.toString())
        // the title is the rider's name
        assertEquals("Анна", (onScreen(reserved.binding!!.titleView) as TextView).text.toString())

        reserved.actionsBinding!!.secondLabel.performClick()
        waitFor(10000) { panel(main) == "actionFindTaxi" }
        assertTrue(server.logLines().toString(), server.logLines().contains("POST /client/api/order/confirm -> 200"))
        assertTrue(server.logLines().toString(), server.logLines().contains("order $orderId is free"))
    }

    /** The open cancel confirmation's button, its question and the button's label checked. */
    private fun confirmButton(main: MainActivity, id: Int, label: Int): TextView {
        val confirm = main.supportFragmentManager.fragments.filterIsInstance<ConfirmDialogFragment>().single().binding!!.root
        assertEquals(context.getString(R.string.cancel_order_popup_title), confirm.findViewById<TextView>(R.id.tv_title).text.toString())
        return confirm.findViewById<TextView>(id).also { assertEquals(context.getString(label), it.text.toString()) }
    }

    /** Taps Yes on the cancel confirmation; returns the reasons screen it opens (still open) and its intent. */
    private fun confirmCancel(main: MainActivity): Pair<Intent, SelectCancelReasonActivity> {
        confirmButton(main, R.id.btn_confirm, R.string.alert_yes).performClick()
        ShadowLooper.idleMainLooper()
        val toReasons = shadowOf(main).nextStartedActivityForResult.intent
        val reasons = Robolectric.buildActivity(SelectCancelReasonActivity::class.java, toReasons).setup().get()
        ShadowLooper.idleMainLooper()
        assertFalse(reasons.isFinishing)
        return toReasons to reasons
    }

    /** Confirms the cancel and taps the reason row at the index on the reasons screen; returns that reason. */
    private fun cancelWithReason(main: MainActivity, index: Int): String {
        val (toReasons, reasons) = confirmCancel(main)
        val row = lists(reasons.window.decorView).single().findViewHolderForAdapterPosition(index)!!.itemView.findViewById<CheckBox>(R.id.checkBox)
        row.performClick()
        shadowOf(main).receiveResult(toReasons, shadowOf(reasons).resultCode, shadowOf(reasons).resultIntent)
        return row.text.toString()
    }

    /** The order screen on the trip panel, the server's orders held there. */
    private fun onTrip(main: MainActivity): SimplePanelReviewFragment {
        waitFor(20000) { panel(main) == "actionOnTrip" }
        server.setStepMillis(0)
        return panelFragment(main) as SimplePanelReviewFragment
    }

    @Test
    fun twoActiveOrdersShowInTheListOfOrders() {
        val main = openOrderScreen(twoOrders = true)
        val trip = onTrip(main)

        trip.binding!!.detailsLayout.performClick()
        ShadowLooper.idleMainLooper()
        val list = trip.parentFragmentManager.fragments.filterIsInstance<RatingDialog>().single()
        waitFor { list.adapter.items.size == 2 }
        val ids = list.adapter.items.map { it.id }
        assertEquals(2, ids.distinct().size)
        assertTrue(ids.toString(), orderId in ids)

        // Choosing the other order's row makes it the one the screen follows and closes the list.
        val other = list.adapter.items.single { it.id != list.ordersState.currentOrder().id }
        val row = list.adapter.createViewHolder(lists(list.requireView()).single(), 0)
        list.adapter.bindViewHolder(row, list.adapter.items.indexOf(other))
        row.itemView.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(other.id, list.ordersState.currentOrderId.get())
        assertFalse(list.isAdded)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun anOrderCancelledFromTheListOfOrdersIsCancelledOnTheServer() {
        server.setStepMillis(0)
        val main = openOrderScreen(twoOrders = true)
        waitFor { panel(main) == "actionFindTaxi" }
        val searching = panelFragment(main) as NewSearchingPanelFragment
        onScreen(searching.binding.container).performClick()
        ShadowLooper.idleMainLooper()
        val list = searching.parentFragmentManager.fragments.filterIsInstance<RatingDialog>().single()
        waitFor { list.adapter.items.size == 2 }
        // The rider drags the sheet up: «Новый заказ» is under the two orders.
        (list.dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        ShadowLooper.idleMainLooper()
        onScreen(list.requireView().findViewById(R.id.fragmentOrdersCreateButton))
        val other = list.adapter.items.single { it.id != list.ordersState.currentOrder().id }
        val row = list.adapter.createViewHolder(lists(list.requireView()).single(), 0)
        list.adapter.bindViewHolder(row, list.adapter.items.indexOf(other))
        row.binding.orderCancelButton.performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(list.isAdded)

        val reason = cancelWithReason(main, 4)
        waitFor(10000) { server.logLines().contains("order ${other.id} cancelled: $reason") }
    }

    @Test
    fun feedbackDuringTheTripReachesTheServer() {
        val main = openOrderScreen()
        val trip = onTrip(main)

        trip.binding!!.buttonPrimary.performClick()
        ShadowLooper.idleMainLooper()
        val rating = main.supportFragmentManager.fragments.filterIsInstance<OrderFeedbackDialog>().single()
        rating.binding.ratingBar.rating = 5f
        rating.binding.nameInput.editText!!.setText("Спасибо")
        rating.binding.readyButton.performClick()
        waitFor { server.logLines().any { it.startsWith("feedback on order $orderId: during trip: like 1, , Спасибо") } }
    }

    /** The rating of a finished order, opened from its page in the order history. */
    private fun ratingAfterTheRide(): OrderFeedbackDialog {
        TestComponent.signIn(server, "79001112233")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        orderId = placeOrder(null)
        server.setStepMillis(1)
        Thread.sleep(20)
        main.binding.navigationView.menu.performIdentifierAction(R.id.ordersFragment2, 0)
        val screen = { main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!! }
        val history = { screen() as? OrderHistoryFragment }
        waitFor(10000) { history()?.adapter?.items?.isNotEmpty() == true }
        val rows = { lists(history()!!.requireView()).firstOrNull { it.adapter is HistoryAdapter && it.adapter!!.itemCount > 0 } }
        waitFor { rows()?.findViewHolderForAdapterPosition(1) != null }
        rows()!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitFor(10000) { (screen() as? AboutHistoryFragment)?.viewModel?.historyItem?.value?.id == orderId }
        val details = screen() as AboutHistoryFragment
        details.binding!!.thirdOperation.performClick()
        ShadowLooper.idleMainLooper()
        return details.childFragmentManager.fragments.filterIsInstance<OrderFeedbackDialog>().single()
    }

    @Test
    fun theRideIsRatedWithStarsAndAComment() {
        val rating = ratingAfterTheRide()
        rating.binding.ratingBar.rating = 5f
        rating.binding.nameInput.editText!!.setText("Спасибо")
        rating.binding.readyButton.performClick()
        waitFor { server.logLines().contains("feedback on order $orderId: stars 5, ; Спасибо") }
        // a sent rating counts an attempt of the rate-the-app prompt (shown every tenth)
        waitFor { TestComponent.get().locationProvider.get().sharedPreferences.getInt("RATING_ATTEMP_COUNT", 0) == 1 }
    }

    @Test
    fun closingTheRatingSkipsTheFeedback() {
        ratingAfterTheRide().binding.closeButton.performClick()
        waitFor { server.logLines().contains("feedback on order $orderId: skipped") }
    }

    private fun lists(view: View): List<RecyclerView> =
        listOfNotNull(view as? RecyclerView) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { lists(group.getChildAt(it)) } } ?: emptyList())

    /** Runs the main looper until the condition holds, for up to the given time. */
    private fun waitFor(millis: Long = 5000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!condition() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        ShadowLooper.idleMainLooper()
        assertTrue(condition())
    }

    /** The trip's and the finished ride's panels show the route's addresses and the cost; Pay opens the payment methods. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theRidesPanelsShowItsAddressesAndCostAndPayOpensThePaymentMethods() {
        val main = openOrderScreen()
        server.setStepMillis(3000)
        val cost = server.logLines().single { it.startsWith("order $orderId created") }.substringAfterLast(", ").substringBefore(" ")
        waitFor(20000) { (panelFragment(main) as? SimplePanelReviewFragment)?.binding?.pickupAddressLabel?.text?.toString() == "Ленинский проспект, 30" }
        // the trip panel's labelled details control opens the order's details
        val trip = (panelFragment(main) as SimplePanelReviewFragment).binding!!
        assertEquals(context.getString(R.string.reserved_order_details), trip.mapIconLabel.text.toString())
        assertTrue(onScreen(trip.mapIconContainer.getChildAt(0)).let { it is ImageView && it.drawable != null })
        onScreen(trip.mapIconContainer).performClick()
        ShadowLooper.idleMainLooper()
        val details = main.supportFragmentManager.fragments.filterIsInstance<OrderDetailsFragment>().single()
        assertEquals("Эконом", details.binding!!.noteView.text.toString())
        details.binding!!.closeButton.performClick()

        // finished and not yet paid, without bonuses: Pay is off, a tap on the payment row opens
        // the methods and a chosen card pays the order
        waitFor(20000) { (panelFragment(main) as? PanelFinishFragment)?.binding?.paymentArrowView?.isShown == true }
        server.setStepMillis(0)
        val unpaid = panelFragment(main) as PanelFinishFragment
        assertTrue(unpaid.binding.paymentView.isClickable)
        assertFalse(unpaid.binding.confirmButton.isEnabled)
        onScreen(unpaid.binding.paymentView).performClick()
        ShadowLooper.idleMainLooper()
        payByCard(unpaid, 1)
        waitFor { server.logLines().any { it.startsWith("order $orderId pays by card ") && !it.endsWith(" 0") } }
        server.setStepMillis(3000)

        // paid, the order's payment is settled and Pay is on
        waitFor(20000) { (panelFragment(main) as? PanelFinishFragment)?.binding?.confirmButton?.isEnabled == true }
        server.setStepMillis(0)
        val finish = panelFragment(main) as PanelFinishFragment
        assertEquals("Тверская улица, 7", finish.binding.addressesView.binding.fromAddressText.text.toString())
        assertEquals("Ленинский проспект, 30", finish.binding.addressesView.binding.toAddressText.text.toString())
        assertEquals(cost, finish.binding.costTextView.text.toString())
        // the car's arrival time and the trip's duration, each labelled as such
        assertTrue(finish.binding.fromTextView.text.toString(), finish.binding.fromTextView.text.matches(Regex("Подача машины: \\d\\d:\\d\\d")))
        assertTrue(finish.binding.toTextView.text.toString(), finish.binding.toTextView.text.matches(Regex("Время в пути: [\\d:]+")))

        finish.binding.confirmButton.performClick()
        ShadowLooper.idleMainLooper()
        payByCard(finish, 2)
        waitFor { server.logLines().count { it.startsWith("order $orderId pays by ") && !it.endsWith(" 0") } == 2 }
    }

    /** In the payment methods the finished panel opened, picks the row at the index (a card) and applies it. */
    private fun payByCard(finish: PanelFinishFragment, index: Int) {
        val change = finish.parentFragmentManager.fragments.filterIsInstance<ChangePaymentMethodDialog>().single()
        val methods = lists(change.requireView()).single { it.adapter is PaymentMethodAdapter }
        waitFor { methods.adapter!!.itemCount == 3 && methods.findViewHolderForAdapterPosition(index) != null }
        methods.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        change.requireView().findViewById<View>(2131362108).performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun theRatingOfARideFromTheHistoryShowsItsAddresses() {
        val rating = ratingAfterTheRide()
        assertEquals("Тверская улица, 7", rating.binding.addressTextViewFrom.text.toString())
        assertEquals("Ленинский проспект, 30", rating.binding.addressTextViewTo.text.toString())
    }
}
