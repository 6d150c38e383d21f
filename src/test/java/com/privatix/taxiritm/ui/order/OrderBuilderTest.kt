package com.privatix.taxiritm.ui.order

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.di.TestComponent
import com.google.android.gms.maps.model.LatLng
import com.privatix.taxiritm.R
import com.privatix.taxiritm.ui.main.MainScreenTest
import com.privatix.taxiritm.network.models.RoutePointDTO
import com.privatix.taxiritm.network.models.history.objects.HistoryItem
import com.google.android.material.navigation.NavigationView
import com.privatix.taxiritm.ui.main.MainActivity
import com.privatix.taxiritm.ui.order.make.OrderBuilderActivity
import com.privatix.taxiritm.ui.tariffs.TariffsActivity
import com.privatix.taxiritm.ui.order.make.content.options.OrderOptionsDialogFragment
import items.TariffsItem
import com.privatix.taxiritm.ui.dialogs.SetTimeDialog
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import app.corporate.CorporateConnectDialog
import app.chooseaddress.binding.AddressListFragment
import com.google.android.material.textfield.TextInputLayout
import com.privatix.taxiritm.feature.corpridereasons.CorporateRideReasonDialog
import com.renvorix.taxiritm.uikit.views.order.comfort_button.ComfortRadioButton
import com.privatix.taxiritm.data.domain.models.PaymentMethod
import com.privatix.taxiritm.ui.order.make.dialog.SelectPaymentMethodDialog
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog
import android.os.Bundle
import app.domain.CanMakeOrderUseCase
import app.order.usecase.CanMakeOrderUseCaseImpl
import com.privatix.taxiritm.ui.order.make.content.chooseaddress.ChooseAddressDialog
import kotlinx.coroutines.runBlocking
import com.privatix.taxiritm.ui.order.make.content.options.extra.ExtraOptionsDialogFragment
import com.privatix.taxiritm.data.domain.models.order.CountType
import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.provider.Settings
import com.privatix.taxiritm.ui.dialogs.CommentDialog
import com.privatix.taxiritm.ui.dialogs.SelectPassengerContactDialog
import com.privatix.taxiritm.ui.main.orderstate.OrderStateFragment
import com.privatix.taxiritm.ui.order.make.pickaddress.PickAddressActivity
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.Animation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.taxiserver.TaxiServer

/** The order builder: configure and place an order; tariff information. */
@RunWith(RobolectricTestRunner::class)
class OrderBuilderTest {

    private lateinit var server: TaxiServer
    private val from = RoutePointDTO("Тверская улица, 7", LatLng(55.7579, 37.611))
    private val to = RoutePointDTO("Ленинский проспект, 30", LatLng(55.708, 37.587))

    @Before
    fun startServer() {
        server = TaxiServer().start()
        System.setProperty("taxi.server", server.baseUrl())
    }

    @After
    fun stopServer() = server.stop()

    /** Runs the main looper until the condition holds, for up to fifteen seconds. */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!condition() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.yield()
        }
        ShadowLooper.idleMainLooper()
        assertTrue(server.logLines().toString(), condition())
    }

    /** The builder as the home screen starts it (OrderStateFragment.openOrderBuilder). */
    private fun openBuilder(vararg route: Pair<String, RoutePointDTO>): OrderBuilderActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), OrderBuilderActivity::class.java)
        route.forEach { (key, point) -> intent.putExtra(key, point) }
        val activity = Robolectric.buildActivity(OrderBuilderActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        return activity
    }

    private fun optionsSheet(activity: OrderBuilderActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.routeBuilderGraph) as NavHostFragment)
            .childFragmentManager.fragments.filterIsInstance<OrderOptionsDialogFragment>().first()

    private fun rowTexts(sheet: OrderOptionsDialogFragment): List<String> {
        val list = sheet.requireDialog().findViewById<RecyclerView>(R.id.options_list)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<TextView>(R.id.option_title) != null }.map { row ->
            row.findViewById<TextView>(R.id.option_title).text.toString() + " | " +
                row.findViewById<TextView>(R.id.option_value).text.toString()
        }
    }

    /** The tariffs row's buttons as the sheet shows them now. */
    private fun tariffButtons(sheet: OrderOptionsDialogFragment): List<ComfortRadioButton> {
        rowTexts(sheet)
        val list = sheet.requireDialog().findViewById<RecyclerView>(R.id.options_list)
        val group = (0 until list.childCount).firstNotNullOfOrNull { list.getChildAt(it).findViewById<ViewGroup>(R.id.comfortLevelGroup) }
        return (0 until (group?.childCount ?: 0)).map { group!!.getChildAt(it) as ComfortRadioButton }
    }

    /** A tariff button's name and the price it shows. */
    private fun ComfortRadioButton.texts() = binding!!.title.text.toString() + " | " + binding!!.regularLabel.text

    @Test
    fun tariffsShowTheServersCostAndTheOrderIsPlaced() {
        TestComponent.signIn(server, "79005550011")
        val activity = openBuilder("EXTRA_ADDRESS_FROM" to from, "EXTRA_ADDRESS_TO" to to)
        val sheet = optionsSheet(activity)
        waitFor {
            sheet.getViewModel().sections.value.filterIsInstance<TariffsItem>().firstOrNull()?.tariffs?.first()?.cost != null
        }
        val economy = sheet.getViewModel().sections.value.filterIsInstance<TariffsItem>().first().tariffs.first()
        waitFor { tariffButtons(sheet).map { it.texts() }.contains("Эконом | " + economy.cost) }
        assertTrue(server.logLines().any { it.startsWith("POST /client/api/ritm/cost") })

        sheet.requireDialog().findViewById<TextView>(R.id.order_button).performClick()
        waitFor { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(server.logLines().contains("POST /client/api/order -> 200"))
        assertTrue(TestComponent.get().ordersState.get().currentOrderId.get() > 0)
    }

    /** The selected tariff's cost as the sheet shows it, once it is priced. */
    private fun shownCost(sheet: OrderOptionsDialogFragment): String? =
        sheet.getViewModel().sections.value.filterIsInstance<TariffsItem>().firstOrNull()?.tariffs?.first()?.cost

    @Test
    fun aChosenOptionAndPaymentMethodArePricedAgainAndTheOrderIsSent() {
        TestComponent.signIn(server, "79005550012")
        val activity = openBuilder("EXTRA_ADDRESS_FROM" to from, "EXTRA_ADDRESS_TO" to to)
        val sheet = optionsSheet(activity)
        waitFor { shownCost(sheet) != null }
        val before = shownCost(sheet)!!.filter { it.isDigit() }.toInt()

        // the extra-options sheet: the child seat (100 Р at the stand-in server), then save
        sheet.requireDialog().findViewById<TextView>(R.id.extra_options_button).performClick()
        val switches = extraSwitches(sheet)
        switches.first().performClick()
        switches.first().rootView.findViewById<TextView>(R.id.item_action_button).performClick()
        waitFor { shownCost(sheet)!!.filter { it.isDigit() }.toInt() == before + 100 }
        assertEquals(2, server.logLines().count { it.startsWith("POST /client/api/ritm/cost") })

        // the payment sheet: the last method listed (a card), then submit; the cost is asked again
        sheet.requireDialog().findViewById<View>(R.id.payment_button).performClick()
        waitFor { sheet.parentFragmentManager.fragments.any { it is SelectPaymentMethodDialog } }
        val payment = sheet.parentFragmentManager.fragments.filterIsInstance<SelectPaymentMethodDialog>().first()
        val methods = payment.binding.itemsList
        waitFor { (methods.adapter?.itemCount ?: 0) > 1 }
        methods.measure(0, 0)
        methods.layout(0, 0, 1080, 4000)
        methods.getChildAt(methods.childCount - 1).performClick()
        payment.binding.submitButton.performClick()
        waitFor { server.logLines().count { it.startsWith("POST /client/api/ritm/cost") } == 3 }
        assertTrue(sheet.getViewModel().orderState.paymentType.method != PaymentMethod.CASH)

        sheet.requireDialog().findViewById<TextView>(R.id.order_button).performClick()
        waitFor { activity.isFinishing }
        assertTrue(server.logLines().toString(), server.logLines().any { it.matches(Regex("order \\d+ created for 79005550012: free, ${before + 100} Р")) })
    }

    /** The extra-options sheet's switches as it shows them, laid out. */
    private fun extraSwitches(sheet: OrderOptionsDialogFragment): List<CompoundButton> {
        waitFor { sheet.parentFragmentManager.fragments.any { it is ExtraOptionsDialogFragment } }
        val list = sheet.parentFragmentManager.fragments.filterIsInstance<ExtraOptionsDialogFragment>().first()
            .requireDialog().findViewById<RecyclerView>(R.id.extra_options_list)
        waitFor { (list.adapter?.itemCount ?: 0) > 3 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<CompoundButton>(R.id.option_switch) }
    }

    /** An option switched on still shows on once the screen turns, as it is the one applied. */
    @Test
    fun aSwitchedOnOptionStillShowsOnOnceTheScreenTurns() {
        TestComponent.signIn(server, "79005550031")
        val intent = Intent(RuntimeEnvironment.getApplication(), OrderBuilderActivity::class.java)
            .putExtra("EXTRA_ADDRESS_FROM", from).putExtra("EXTRA_ADDRESS_TO", to)
        val controller = Robolectric.buildActivity(OrderBuilderActivity::class.java, intent).setup()
        val sheet = optionsSheet(controller.get())
        waitFor { shownCost(sheet) != null }
        sheet.requireDialog().findViewById<TextView>(R.id.extra_options_button).performClick()
        extraSwitches(sheet).first().performClick()
        controller.configurationChange(Configuration(controller.get().resources.configuration)
            .apply { orientation = Configuration.ORIENTATION_LANDSCAPE })
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(true, false, false, false), extraSwitches(optionsSheet(controller.get())).map { it.isChecked })
    }

    /** Options kept by the save toggle show on in the next order's sheet, as they are applied there. */
    @Test
    fun optionsKeptByTheSaveToggleShowOnInTheNextOrdersSheet() {
        TestComponent.signIn(server, "79005550033")
        val first = optionsSheet(openBuilder("EXTRA_ADDRESS_FROM" to from, "EXTRA_ADDRESS_TO" to to))
        waitFor { shownCost(first) != null }
        first.requireDialog().findViewById<TextView>(R.id.extra_options_button).performClick()
        val switches = extraSwitches(first)
        switches.first().performClick()
        switches.last().performClick()
        switches.last().rootView.findViewById<TextView>(R.id.item_action_button).performClick()
        val next = optionsSheet(openBuilder("EXTRA_ADDRESS_FROM" to from, "EXTRA_ADDRESS_TO" to to))
        waitFor { shownCost(next) != null }
        next.requireDialog().findViewById<TextView>(R.id.extra_options_button).performClick()
        assertEquals(listOf(true, false, false, true), extraSwitches(next).map { it.isChecked })
    }

    @Test
    fun aLaterPickupTimeIsPricedAgainAndTheOrderIsPreBooked() {
        TestComponent.signIn(server, "79005550014")
        val activity = openBuilder("EXTRA_ADDRESS_FROM" to from, "EXTRA_ADDRESS_TO" to to)
        val sheet = optionsSheet(activity)
        waitFor { shownCost(sheet) != null }

        // the pickup-time row opens the time sheet, which offers half an hour from now at the earliest
        val list = sheet.requireDialog().findViewById<RecyclerView>(R.id.options_list)
        rowTexts(sheet)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.option_title)?.text == activity.getString(R.string.order_option_time_forth) }
            .performClick()
        waitFor { sheet.parentFragmentManager.fragments.any { it is SetTimeDialog } }
        val time = sheet.parentFragmentManager.fragments.filterIsInstance<SetTimeDialog>().first()
        time.requireDialog().findViewById<View>(R.id.confirmBtn).performClick()
        waitFor { server.logLines().count { it.startsWith("POST /client/api/ritm/cost") } == 2 }

        sheet.requireDialog().findViewById<TextView>(R.id.order_button).performClick()
        waitFor { activity.isFinishing }
        assertTrue(server.logLines().toString(), server.logLines().any { it.matches(Regex("order \\d+ created for 79005550014: reserved, .*")) })
    }

    /** An order repeated from history keeps the option the rider chose then, which the options button counts. */
    @Test
    fun anOrderRepeatedFromHistoryKeepsItsChosenOption() {
        TestComponent.signIn(server, "79005550019")
        val item = HistoryItem().apply {
            rate = "1"
            route = listOf(from, to)
            options = hashMapOf(2 to 1, 3 to 0)
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), OrderBuilderActivity::class.java).putExtra("EXTRA_HISTORY_ITEM", item)
        val builder = Robolectric.buildActivity(OrderBuilderActivity::class.java, intent).setup().get()
        val sheet = optionsSheet(builder)
        waitFor { shownCost(sheet) != null }
        assertEquals(builder.getString(R.string.order_extra_options) + " (1)",
            sheet.requireDialog().findViewById<TextView>(R.id.extra_options_button).text.toString())
    }

    @Test
    fun withoutADestinationTheBuilderAsksForItAndOnlyAFixedOrderNeedsIt() = runBlocking {
        val account = TestComponent.signIn(server, "79005550013")
        val intent = Intent(RuntimeEnvironment.getApplication(), OrderBuilderActivity::class.java)
            .putExtra("EXTRA_ADDRESS_FROM", from)
        val controller = Robolectric.buildActivity(OrderBuilderActivity::class.java, intent).create()
        val activity = controller.get()
        val opened = ArrayList<Bundle?>()
        (activity.supportFragmentManager.findFragmentById(R.id.routeBuilderGraph) as NavHostFragment).navController
            .addOnDestinationChangedListener { _, destination, args -> if (destination.id == R.id.chooseAddressDialog) opened.add(args) }
        controller.start().resume().visible()
        waitFor { opened.isNotEmpty() }
        assertEquals(ChooseAddressDialog.AddressSide.TO, opened[0]!!.getSerializable("field"))

        // the check before the order is sent (MakeOrderCoroutine)
        val check = CanMakeOrderUseCaseImpl(activity, TestComponent.get().profileRepository.get())
        assertTrue(check.canMakeOrder(CountType.FIXED, from, emptyList(), account, null, null) is CanMakeOrderUseCase.Result.Error)
        assertEquals(CanMakeOrderUseCase.Result.Ok, check.canMakeOrder(CountType.TAXIMETER, from, emptyList(), account, null, null))
    }

    @Test
    fun signedOutTheBuilderShowsTheServersRefusalAndCloses() {
        val activity = openBuilder("EXTRA_ADDRESS_FROM" to from, "EXTRA_ADDRESS_TO" to to)
        waitFor { ShadowDialog.getLatestDialog() is AlertDialog }
        val alert = ShadowDialog.getLatestDialog() as AlertDialog
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(activity.isFinishing)
        assertTrue(server.logLines().none { it.startsWith("POST /client/api/order ") })
    }

    @Test
    fun tariffInformationFromTheDrawerShowsTheRates() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        main.findViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(R.id.menuTariffInfo, 0)
        val opened = generateSequence { shadowOf(main).nextStartedActivity }
            .first { it.component?.className == TariffsActivity::class.java.name }
        val tariffs = Robolectric.buildActivity(TariffsActivity::class.java, opened).setup().get()
        waitFor { tariffs.adapter!!.itemCount == 3 }
        val cards = tariffs.binding.recyclerView
        cards.measure(0, 0)
        cards.layout(0, 0, 1080, 1920)
        val rates = cards.getChildAt(0).findViewById<RecyclerView>(R.id.tariff_rates)
        rates.measure(0, 0)
        rates.layout(0, 0, 860, 1600)
        val texts = ArrayList<String>()
        fun collect(view: android.view.View) {
            if (view is TextView) texts.add(view.text.toString())
            if (view is android.view.ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
        }
        collect(rates)
        assertTrue(texts.toString(), texts.containsAll(listOf("Километр", "15 ₽", "Минута", "8 ₽")))
    }

    /** The phone book as the contacts provider serves it to the passenger picker. */
    class PhoneBook : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor =
            MatrixCursor(arrayOf(ContactsContract.CommonDataKinds.Phone.CONTACT_ID, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER)).apply {
                addRow(arrayOf(1, "Анна", "+7 (900) 111-22-33"))
                addRow(arrayOf(2, "Борис", "+7 916 555-44-33"))
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /** The sheet's row for the section item with the given id ("from", "to", "comment", "who"). */
    private fun row(sheet: OrderOptionsDialogFragment, id: String): View {
        rowTexts(sheet)
        val list = sheet.requireDialog().findViewById<RecyclerView>(R.id.options_list)
        return list.getChildAt(sheet.getViewModel().sections.value.indexOfFirst { it.id == id })
    }

    /** The dialog of the given class that the builder's graph shows now, other than [shownBefore]. */
    private inline fun <reified T : Fragment> shownDialog(sheet: OrderOptionsDialogFragment, shownBefore: Fragment? = null): T {
        val found = { sheet.parentFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it !== shownBefore && it.view != null } }
        waitFor { found() != null }
        return found()!!
    }

    /** The address dialog's map button: the map picker, moved to the point, returns the address under its pin. */
    private fun pickOnMap(builder: OrderBuilderActivity, mapButton: View, address: String, latitude: Double, longitude: Double) {
        mapButton.performClick()
        waitFor { shadowOf(builder).peekNextStartedActivityForResult() != null }
        val request = shadowOf(builder).nextStartedActivityForResult.intent
        val picker = Robolectric.buildActivity(PickAddressActivity::class.java, request).setup().get()
        // The pin looks the address up once its animations have loaded, when a move stops (as a drag does).
        waitFor { picker.pendingJobFirst != null && picker.pendingJobSecond != null }
        picker.mapView!!.map.move(CameraPosition(Point(latitude, longitude), 16f, 0f, 0f), Animation(Animation.Type.SMOOTH, 0.3f), null)
        waitFor { picker.viewModel.routePoint.get()?.description?.startsWith(address) == true }
        picker.binding!!.actionButton.performClick()
        shadowOf(builder).receiveResult(request, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    }

    /** The launcher start on a phone with location on, which the rider let the app use. */
    private fun mainScreen(): MainActivity {
        val phone = RuntimeEnvironment.getApplication()
        shadowOf(phone).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        Settings.Secure.putInt(phone.contentResolver, Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** The home screen's order row starts the builder, the address under the map's pin as pickup. */
    private fun builderFromTheOrderRow(main: MainActivity): OrderBuilderActivity {
        val home = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as OrderStateFragment
        home.mapView!!.map.move(CameraPosition(Point(from.geoPoint.latitude, from.geoPoint.longitude), 16f, 0f, 0f))
        waitFor { home.viewModel.pickupPoint.get()?.description == from.description && home.binding.addOrderClick.isShown }
        home.binding.addOrderClick.performClick()
        return Robolectric.buildActivity(OrderBuilderActivity::class.java,
            generateSequence { shadowOf(main).nextStartedActivityForResult }.first { it.intent.component?.className == OrderBuilderActivity::class.java.name }.intent)
            .setup().get()
    }

    /** From the launcher start, the rider sets the route on the map, a stop, a passenger and a comment. */
    @Test
    fun theOrderCarriesTheDestinationPickedOnTheMapAStopThePassengerAndTheComment() {
        TestComponent.signIn(server, "79005550015")
        // The phone's phone book, which the rider let the app read.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        Robolectric.buildContentProvider(PhoneBook::class.java).create(ContactsContract.AUTHORITY)
        val builder = builderFromTheOrderRow(mainScreen())
        val sheet = optionsSheet(builder)

        // Without a destination the builder asks for it; the rider picks it on the map.
        val destination = shownDialog<ChooseAddressDialog>(sheet)
        pickOnMap(builder, destination.binding.mapButton2, "Тверская улица, 13", 55.7616, 37.6087)
        waitFor { rowTexts(sheet).contains("Тверская улица, 13 | ") }

        // The destination row's add icon asks for a stop, here too on the map.
        row(sheet, "to").findViewById<View>(R.id.option_icon).performClick()
        val stop = shownDialog<ChooseAddressDialog>(sheet, destination)
        assertEquals(ChooseAddressDialog.AddressSide.STOP, stop.viewModel.fieldState.value)
        pickOnMap(builder, stop.binding.mapButton2, "улица Арбат, 10", 55.7515, 37.5962)
        waitFor { sheet.getViewModel().orderState.addressesTo.size == 2 }

        // The passenger from the phone book.
        row(sheet, "who").performClick()
        val contacts = shownDialog<SelectPassengerContactDialog>(sheet)
        val list = contacts.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { list.adapter?.itemCount == 2 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 2000)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.user_name).text == "Анна" }.performClick()
        // The chosen row is drawn again with its button checked, and the select button shows.
        val select = contacts.requireView().findViewById<TextView>(R.id.selectButton)
        waitFor {
            list.measure(0, 0)
            list.layout(0, 0, 1080, 2000)
            select.visibility == View.VISIBLE
        }
        select.performClick()
        waitFor { rowTexts(sheet).contains(builder.getString(R.string.order_option_who) + " | Анна") }

        // The comment to the driver.
        row(sheet, "comment").performClick()
        val comment = shownDialog<CommentDialog>(sheet)
        comment.requireView().findViewById<TextView>(R.id.comment_field).text = "Подъезд со двора"
        comment.requireView().findViewById<View>(R.id.comment_done_button).performClick()
        waitFor { rowTexts(sheet).contains(builder.getString(R.string.order_option_comment) + " | Подъезд со двора") }

        waitFor { shownCost(sheet) != null }
        sheet.requireDialog().findViewById<TextView>(R.id.order_button).performClick()
        waitFor { builder.isFinishing }
        val order = TestComponent.get().taxiApi.get().getActiveOrders().blockingGet().data.single()
        assertEquals("Подъезд со двора", order.comment)
        assertEquals("Анна 79001112233", order.passengerName + " " + order.passengerPhone)
        assertEquals(listOf("Тверская улица, 7", "Тверская улица, 13", "улица Арбат, 10"), order.routes.map { it.address })
    }

    /** A map pick lands in the field whose map button asked for it, not in the one the dialog opened on. */
    @Test
    fun theDestinationsMapPickLandsInTheDestinationOfTheDialogThePickupRowOpened() {
        TestComponent.signIn(server, "79005550016")
        val builder = openBuilder("EXTRA_ADDRESS_FROM" to from, "EXTRA_ADDRESS_TO" to to)
        val sheet = optionsSheet(builder)
        waitFor { shownCost(sheet) != null }
        row(sheet, "from").performClick()
        pickOnMap(builder, shownDialog<ChooseAddressDialog>(sheet).binding.mapButton2, "Тверская улица, 13", 55.7616, 37.6087)
        waitFor { rowTexts(sheet).contains("Тверская улица, 13 | ") }
        assertTrue(rowTexts(sheet).toString(), rowTexts(sheet).any { it.startsWith(from.description + " | ") })
    }

    /** Backed out of the address dialog, the sheet shows the pickup, a dimmed empty destination and the tariffs. */
    @Test
    fun backedOutOfTheAddressDialogTheSheetShowsThePickupAnEmptyDestinationAndTheTariffs() {
        TestComponent.signIn(server, "79005550017")
        val builder = builderFromTheOrderRow(mainScreen())
        val sheet = optionsSheet(builder)
        shownDialog<ChooseAddressDialog>(sheet).requireDialog().onBackPressed()
        waitFor { tariffButtons(sheet).map { it.binding!!.title.text.toString() } == listOf("Эконом", "Комфорт", "Бизнес") }
        assertTrue(rowTexts(sheet).toString(), rowTexts(sheet).any { it.startsWith(from.description) })
        val destination = row(sheet, "to")
        assertEquals(builder.getString(R.string.order_option_not_set), destination.findViewById<TextView>(R.id.option_title).text.toString())
        assertEquals(0.5f, destination.findViewById<TextView>(R.id.option_title).alpha)
    }

    /** The rider picks one tariff, then another, each priced «около N ₽»; the order carries the second with its price. */
    @Test
    fun theRiderPicksTwoTariffsInTurnAndTheOrderCarriesTheSecondWithItsPrice() {
        TestComponent.signIn(server, "79005550018")
        val builder = builderFromTheOrderRow(mainScreen())
        val sheet = optionsSheet(builder)
        pickOnMap(builder, shownDialog<ChooseAddressDialog>(sheet).binding.mapButton2, "улица Арбат, 10", 55.7515, 37.5962)
        waitFor { tariffButtons(sheet).size == 3 && tariffButtons(sheet).all { it.binding!!.regularLabel.text.matches(Regex("около \\d+ ₽")) } }
        for (name in listOf("Бизнес", "Комфорт")) {
            tariffButtons(sheet).first { it.binding!!.title.text == name }.performClick()
            waitFor { tariffButtons(sheet).single { it.isChecked }.binding!!.title.text == name }
        }
        val price = tariffButtons(sheet).single { it.isChecked }.binding!!.regularLabel.text.filter { it.isDigit() }
        sheet.requireDialog().findViewById<TextView>(R.id.order_button).performClick()
        waitFor { builder.isFinishing }
        val order = TestComponent.get().taxiApi.get().getActiveOrders().blockingGet().data.single()
        assertEquals("Комфорт", order.tariff.name)
        assertTrue(server.logLines().toString(), server.logLines().any { it.matches(Regex("order \\d+ created for 79005550018: free, $price Р")) })
    }

    /** The address dialog's row that reads [address], on the page whose tab [tab] the rider taps first. */
    private fun pickFromPage(dialog: ChooseAddressDialog, tab: Int, address: String) {
        dialog.binding.tabLayout.getTabAt(tab)!!.view.performClick()
        ShadowLooper.idleMainLooper()
        // The pager resumes only the page it shows.
        val page = dialog.childFragmentManager.fragments.filterIsInstance<AddressListFragment>().single { it.isResumed }.requireView() as RecyclerView
        fun texts(view: View): List<CharSequence> = if (view is TextView) listOf(view.text)
            else (0 until ((view as? ViewGroup)?.childCount ?: 0)).flatMap { texts((view as ViewGroup).getChildAt(it)) }
        (0 until page.childCount).map { page.getChildAt(it) }.first { row -> texts(row).any { it.toString() == address } }.performClick()
    }

    /** A corporate member signed in, the number kept as typed, who gave the company's code in the connect dialog (as the drawer's corporate switch opens it). */
    private fun corporateMember(): MainActivity {
        TestComponent.signIn(server, "+7 (999) 000-00-07")
        val main = mainScreen()
        MainActivity.checkCorporateData(TestComponent.get().accountProvider.get().account, main.supportFragmentManager,
            object : CorporateConnectDialog.ResultListener { override fun onResult(result: Boolean) {} })
        ShadowLooper.idleMainLooper()
        val connect = main.supportFragmentManager.fragments.filterIsInstance<CorporateConnectDialog>().single().requireView()
        connect.findViewById<EditText>(R.id.connect_pin_code).setText("ROMASHKA7")
        connect.findViewById<View>(R.id.connect_submit).performClick()
        waitFor { TestComponent.get().accountProvider.get().account.isCorporateActivated }
        return main
    }

    /** A corporate member places an order in corporate mode, from the company's addresses and with a ride reason. */
    @Test
    fun aCorporateMemberPlacesAnOrderInCorporateMode() {
        val corporate = builderFromTheOrderRow(corporateMember())
        val sheet = optionsSheet(corporate)
        pickFromPage(shownDialog<ChooseAddressDialog>(sheet), 0, "Тверская улица, 7")
        waitFor { sheet.getViewModel().orderState.addressFrom != null }
        row(sheet, "to").performClick()
        pickFromPage(shownDialog<ChooseAddressDialog>(sheet), 1, "Шереметьево")
        waitFor { rowTexts(sheet).contains("Шереметьево | ") && tariffButtons(sheet).isNotEmpty() }

        // The company asks for the ride's reason: its row opens the reasons, the rider writes one and applies it.
        row(sheet, "reason").performClick()
        val reasons = shownDialog<CorporateRideReasonDialog>(sheet).requireView()
        val fields = reasons.findViewById<RecyclerView>(R.id.corpridereasons_list)
        ShadowLooper.idleMainLooper()
        MainScreenTest.onScreen(fields.getChildAt(0)).findViewById<TextInputLayout>(R.id.corpridereasons_text_input).editText!!.setText("Встреча с клиентом")
        reasons.findViewById<View>(R.id.corpridereasons_yes).performClick()
        waitFor { rowTexts(sheet).contains(corporate.getString(R.string.order_option_reason) + " | Встреча с клиентом") }
        sheet.requireDialog().findViewById<TextView>(R.id.order_button).performClick()
        waitFor { corporate.isFinishing }
        assertTrue(server.logLines().toString(), server.logLines().any { it.matches(Regex("order \\d+ created for 79990000007: .*")) })
    }

    /** A corporate member switched to personal mode places an order from the map's address. */
    @Test
    fun aCorporateMemberPlacesAnOrderInPersonalMode() {
        val main = corporateMember()
        main.navHeaderBinding.maleButton.performClick()
        val personal = builderFromTheOrderRow(main)
        val sheet = optionsSheet(personal)
        assertEquals(CountType.TAXIMETER, sheet.getViewModel().orderState.countType)
        shownDialog<ChooseAddressDialog>(sheet).requireDialog().onBackPressed()
        waitFor { tariffButtons(sheet).size == 3 }
        sheet.requireDialog().findViewById<TextView>(R.id.order_button).performClick()
        waitFor { personal.isFinishing }
        assertTrue(server.logLines().toString(), server.logLines().any { it.matches(Regex("order \\d+ created for 79990000007: .*")) })
    }
}
