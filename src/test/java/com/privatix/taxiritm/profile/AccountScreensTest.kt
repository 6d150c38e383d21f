package com.privatix.taxiritm.profile

import android.os.Looper
import android.content.DialogInterface
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import app.ui.binding2.ThemeOptionBinding
import com.privatix.taxiritm.network.models.history.objects.HistoryItem
import com.privatix.taxiritm.ui.order.make.OrderBuilderActivity
import androidx.core.os.bundleOf
import app.common.callbacks.PaymentMethodAdapter
import com.privatix.taxiritm.ui.order.make.dialog.ChangePaymentMethodDialog
import orderdetails.OrderDetailsFragment
import android.widget.EditText
import app.corporate.CorporateConnectDialog
import androidx.appcompat.app.AlertDialog
import app.profile.EditProfileSheet
import com.privatix.taxiritm.ui.new_menu.profile.ProfileFragment
import org.robolectric.shadows.ShadowDialog
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import ui.history.HistoryAdapter as HistoryItemsAdapter
import app.di.TestComponent
import app.history.items.HistoryFirstItem
import app.history.items.TimeModel
import com.google.android.gms.maps.model.LatLng
import com.privatix.taxiritm.R
import com.privatix.taxiritm.data.domain.models.PaymentMethod
import com.privatix.taxiritm.network.models.RoutePointDTO
import com.privatix.taxiritm.network.models.order.objects.OrderBody
import com.privatix.taxiritm.ui.main.MainActivity
import com.privatix.taxiritm.ui.main.history.OrderHistoryFragment
import com.privatix.taxiritm.ui.main.history.info.AboutHistoryFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.taxiserver.TaxiServer
import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.provider.MediaStore
import app.profile.AvatarPhotoDialogFragment
import com.privatix.taxiritm.ui.common.PickImageActivity
import android.widget.ImageView
import com.privatix.taxiritm.refactoringScreens.contactUsScreen.presenter.ContactUsFragment
import com.renvorix.taxiritm.uikit.views.order.OperationView
import app.net.response.ResponseStatus

/** Order history, the profile and the corporate account; an active order's payment method. */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {

    private lateinit var server: TaxiServer

    @Before
    fun startServer() {
        server = TaxiServer().start()
        System.setProperty("taxi.server", server.baseUrl())
    }

    @After
    fun stopServer() = server.stop()

    private fun signedInMain(): MainActivity {
        TestComponent.signIn(server, PHONE)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        return main
    }

    private fun screen(main: MainActivity): Fragment =
        main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    /** An active order, made through the app's repository. */
    private fun newOrder(): Int {
        val order = runBlocking {
            TestComponent.get().orderRepository().makeOrder(OrderBody(1, listOf(1), null,
                listOf(RoutePointDTO("Тверская улица, 7", LatLng(55.7579, 37.611)),
                    RoutePointDTO("Ленинский проспект, 30", LatLng(55.708, 37.587))),
                "", emptyMap(), PaymentMethod.CASH, 1, null, null, null, null, null), true)
        }
        return order.id
    }

    /** A finished order: an active one moved on by the server at once. */
    private fun finishedOrder(): Int {
        val id = newOrder()
        server.setStepMillis(1)
        Thread.sleep(20)
        return id
    }

    @Test
    fun historyListsFinishedOrdersByDateAndOpensOne() {
        val main = signedInMain()
        val id = finishedOrder()
        val history = openHistory(main)
        waitFor { history.adapter.items.isNotEmpty() }
        assertTrue(history.adapter.items[0] is TimeModel)
        val first = history.adapter.items[1] as HistoryFirstItem
        assertEquals(id, first.historyItem.id)

        val rows = tripCards(history)
        // repeat starts the order builder with the trip
        rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.order_card_tertiary_action).performClick()
        val repeat = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(OrderBuilderActivity::class.java.name, repeat.component!!.className)
        assertEquals(id, repeat.getParcelableExtra<HistoryItem>("EXTRA_HISTORY_ITEM")!!.id)

        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        val details = screen(main) as AboutHistoryFragment
        waitFor { details.viewModel.historyItem.value?.id == id }
    }

    @Test
    fun profileIsEditedAndSavedOnTheServerAndSignOutLeavesAGuest() {
        val main = signedInMain()
        main.navHeaderBinding.root.performClick()
        idle()
        val profile = screen(main) as ProfileFragment
        waitFor { profile.viewModel.accountState.value != null }

        profile.binding.nameText.performClick()
        idle()
        val sheet = profile.childFragmentManager.fragments.filterIsInstance<EditProfileSheet>().single()
        val form = sheet.binding!!
        form.editName.setText("Анна")
        form.editEmail.setText("anna@")
        assertFalse(form.saveButton.isEnabled)
        form.editEmail.setText("anna@example.com")
        assertEquals("Сохранить", form.saveButton.text.toString())
        form.saveButton.performClick()
        waitFor { server.logLines().contains("POST /client/api/profile/save -> 200") }
        waitFor { profile.binding.nameText.text.toString() == "Анна" }
        // the saved e-mail shows at once
        assertTrue(profile.binding.emailText.isShown)
        assertEquals("anna@example.com", profile.binding.emailText.text.toString())

        profile.binding.toolbar.menu.performIdentifierAction(R.id.uninstall_app, 0)
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { !TestComponent.get().accountProvider.get().account.isAuth }
        // the signed-out account keeps no name of the rider
        waitFor { (main.navHeaderBinding as ThemeOptionBinding).mCaption.text.toString() == "Войти" }
        assertEquals("", main.navHeaderBinding.nameLabel.text.toString())
    }

    @Test
    fun avatarPhotoIsTakenCroppedAndUploaded() {
        val main = signedInMain()
        main.navHeaderBinding.root.performClick()
        idle()
        val profile = screen(main) as ProfileFragment
        profile.binding.photoContainer.performClick()
        idle()
        val choice = profile.childFragmentManager.fragments.filterIsInstance<AvatarPhotoDialogFragment>().single()
        shadowOf(main.application).grantPermissions(Manifest.permission.CAMERA)
        choice.requireView().findViewById<View>(R.id.avatar_photo_take).performClick()
        idle()
        // the camera writes its photo to the file it was given
        val camera = shadowOf(main).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        choice.photoFile!!.outputStream().use { Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, null)
        idle()
        val crop = shadowOf(main).nextStartedActivityForResult
        assertEquals(PickImageActivity::class.java.name, crop.intent.component!!.className)

        val picker = Robolectric.buildActivity(PickImageActivity::class.java, crop.intent).setup().get()
        waitFor { picker.binding.cutoutImage.drawable != null }
        // the crop screen's buttons: one closes it with no photo, the other saves the photo
        val closed = Robolectric.buildActivity(PickImageActivity::class.java, crop.intent).setup().get()
        assertEquals("Закрыть", closed.binding.positiveButton.text.toString())
        tap(closed, closed.binding.positiveButton)
        assertTrue(closed.isFinishing && shadowOf(closed).resultCode == Activity.RESULT_CANCELED)
        assertEquals("Сохранить", picker.binding.negativeButton.text.toString())
        tap(picker, picker.binding.negativeButton)
        waitFor { picker.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        shadowOf(main).receiveResult(crop.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        waitFor { server.logLines().any { it.startsWith("avatar of $PHONE: avatars/") } }
        waitFor { choice.viewModel.avatarUrl.value?.contains("avatars/$PHONE-") == true }
        // the uploaded avatar is fetched and shows in the drawer's header and on the profile
        waitFor { server.logLines().any { it.startsWith("GET /avatars/$PHONE-") && it.endsWith("-> 200") } }
        waitFor { main.navHeaderBinding.avatarImage.drawable != null && profile.binding.avatarImage.drawable != null }
    }

    /** A finger's tap on the middle of the view, handed down from the window's decor view. */
    private fun tap(activity: Activity, view: View) {
        assertTrue(view.isShown)
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        }
        idle()
    }

    @Test
    fun corporateSwitchConnectsWithTheCompanysCode() {
        val main = signedInMain()
        // as the drawer's corporate switch does for an account without a company
        var connected: Boolean? = null
        MainActivity.checkCorporateData(TestComponent.get().accountProvider.get().account, main.supportFragmentManager,
            object : CorporateConnectDialog.ResultListener { override fun onResult(result: Boolean) { connected = result } })
        idle()
        val connect = main.supportFragmentManager.fragments.filterIsInstance<CorporateConnectDialog>().single()
        val form = connect.requireView()
        form.findViewById<EditText>(R.id.connect_pin_code).setText(" ROMASHKA7 ")
        form.findViewById<View>(R.id.connect_submit).performClick()
        waitFor { connected != null }
        assertEquals(true, connected)
        val account = TestComponent.get().accountProvider.get().account
        assertTrue(account.isCorporateActivated)
        assertEquals("ROMASHKA7", account.corporateData.secret)
        assertTrue(server.logLines().contains("POST /client/api/profile/client -> 200"))
    }

    @Test
    fun anActiveOrdersPaymentMethodIsChangedOnTheServer() {
        val main = signedInMain()
        val id = newOrder()
        val active = TestComponent.get().orderRepository().getActiveOrders().test()
        waitFor { active.values().isNotEmpty() }
        val details = OrderDetailsFragment()
        details.arguments = bundleOf("order" to active.values()[0].single { it.id == id })
        details.show(main.supportFragmentManager, null)
        idle()
        details.requireView().findViewById<View>(R.id.details_edit_payment).performClick()
        idle()
        val change = main.supportFragmentManager.fragments.filterIsInstance<ChangePaymentMethodDialog>().single()
        val methods = shownLists(change.requireView()).single { it.adapter is PaymentMethodAdapter }
        // cash, then the server's two cards
        waitFor { methods.adapter!!.itemCount == 3 && methods.findViewHolderForAdapterPosition(2) != null }
        methods.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        change.requireView().findViewById<View>(2131362108).performClick()
        waitFor { server.logLines().any { it.startsWith("order $id pays by ") && !it.endsWith(" 0") } }
    }

    @Test
    fun tripCardsActionsSayWhatTheyDo() {
        val main = signedInMain()
        finishedOrder()
        val card = tripCards(openHistory(main)).findViewHolderForAdapterPosition(1)!!.itemView
        val actions = listOf(R.id.order_card_primary_action, R.id.order_card_secondary_action, R.id.order_card_tertiary_action)
            .map { card.findViewById<OperationView>(it) }
        assertEquals(listOf("Позвонить", "Поддержка", "Повторить"), actions.map { it.text })
        assertTrue(actions.all { (it.getChildAt(0) as ImageView).drawable != null })
        actions[0].performClick()
        assertEquals("tel:+7 (000) 000-00-00", shadowOf(main).nextStartedActivity.data.toString())
        actions[1].performClick()
        idle()
        assertTrue(screen(main) is ContactUsFragment)
    }

    /** Support's rows, once the screen is opened from the drawer. */
    private fun supportRows(main: MainActivity): RecyclerView {
        main.binding.navigationView.menu.performIdentifierAction(R.id.helpFragment, 0)
        idle()
        return (screen(main) as ContactUsFragment).requireView().findViewById(R.id.contact_us_list)
    }

    @Test
    fun supportsEmailRowOnAPhoneWithoutAMailAppKeepsTheScreen() {
        val main = signedInMain()
        val rows = supportRows(main)
        // No app on this phone opens a mailto link.
        shadowOf(main.application).checkActivities(true)
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        assertTrue(screen(main) is ContactUsFragment)
    }

    @Test
    fun aCallBackRequestThatCannotReachTheServerEndsWithoutACrash() {
        val main = signedInMain()
        val rows = supportRows(main)
        val contact = screen(main) as ContactUsFragment
        val crashes = mutableListOf<Throwable>()
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            server.stop()
            rows.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
            waitFor { contact.viewModel.state.value?.status == ResponseStatus.ERROR }
        } finally {
            Thread.currentThread().uncaughtExceptionHandler = null
        }
        assertEquals(emptyList<Throwable>(), crashes)
    }

    @Test
    fun theTripPagesActionsAreLabelledAndTheWayBackAndRepeatCloseIt() {
        val main = signedInMain()
        finishedOrder()
        openHistory(main)
        val details = openTrip(main)
        val page = details.binding!!
        assertEquals(listOf("Чек", "Обратно", "Оценить", "Повторить"),
            listOf(page.firstOperation.text, page.secondOperation.text, page.thirdOperation.text, page.confirmButton.text.toString()))
        val route = details.viewModel.historyItem.value!!.route.map { it.point }

        page.secondOperation.performClick()
        idle()
        assertEquals(route.reversed(), tripToBuilder(main))
        openTrip(main).binding!!.confirmButton.performClick()
        idle()
        assertEquals(route, tripToBuilder(main))
    }

    @Test
    fun theTripPagesReceiptOpensWhereTheOrderHasOne() {
        val main = signedInMain()
        val cancelled = newOrder()
        TestComponent.get().taxiApi.get().failOrder(cancelled, "1").blockingGet()
        val paid = finishedOrder()
        openHistory(main)
        // the paid trip, listed first, has a receipt: its link shows and «Чек» opens it
        val paidPage = openTrip(main).binding!!
        assertTrue(paidPage.cheque.isShown)
        assertEquals("Открыть чек", paidPage.cheque.text.toString())
        paidPage.firstOperation.performClick()
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(server.baseUrl() + "receipt?order=$paid", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.data.toString())
        paidPage.closeIcon.performClick()
        idle()
        // the cancelled trip has none: no link, and «Чек» opens nothing
        val cancelledPage = openTrip(main, 2)
        assertEquals(cancelled, cancelledPage.viewModel.historyItem.value!!.id)
        assertFalse(cancelledPage.binding!!.cheque.isShown)
        cancelledPage.binding!!.firstOperation.performClick()
        idle()
        assertNotEquals(Intent.ACTION_CHOOSER, shadowOf(main).peekNextStartedActivity()?.action)
    }

    /** Chooses the drawer's history item; the history list shown. */
    private fun openHistory(main: MainActivity): OrderHistoryFragment {
        main.binding.navigationView.menu.performIdentifierAction(R.id.ordersFragment2, 0)
        waitFor { screen(main) is OrderHistoryFragment }
        return screen(main) as OrderHistoryFragment
    }

    /** Opens the trip card at this position (the first one unless told) of the history list shown. */
    private fun openTrip(main: MainActivity, position: Int = 1): AboutHistoryFragment {
        tripCards(screen(main) as OrderHistoryFragment).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
        val details = screen(main) as AboutHistoryFragment
        waitFor { details.viewModel.historyItem.value != null }
        return details
    }

    /** The route points of the trip handed to the order builder, once the trip page has closed to the history list. */
    private fun tripToBuilder(main: MainActivity): List<String> {
        assertTrue(screen(main) is OrderHistoryFragment)
        val builder = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(OrderBuilderActivity::class.java.name, builder.component!!.className)
        return builder.getParcelableExtra<HistoryItem>("EXTRA_HISTORY_ITEM")!!.route.map { it.point }
    }

    /** The list of the history's trip cards, once its first card is laid out. */
    private fun tripCards(history: OrderHistoryFragment): RecyclerView {
        val personal = { shownLists(history.requireView()).firstOrNull { it.adapter is HistoryItemsAdapter && it.adapter!!.itemCount > 0 } }
        waitFor { personal() != null }
        val rows = personal()!!
        waitFor { rows.findViewHolderForAdapterPosition(1) != null }
        return rows
    }

    private fun shownLists(view: View): List<RecyclerView> =
        listOfNotNull(view as? RecyclerView) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { shownLists(group.getChildAt(it)) } } ?: emptyList())

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))

    /** Runs the main looper, with its frames, until the condition holds, for up to ten seconds. */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!condition() && System.currentTimeMillis() < end) {
            idle()
            Thread.yield()
        }
        idle()
        assertTrue(condition())
    }

    companion object {
        const val PHONE = "79001112233"
    }
}
