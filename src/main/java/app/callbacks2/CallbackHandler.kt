/*
 * Routes many unrelated callback interfaces through one class: each instance holds a kind number
 * and a target object, and every override casts target to the type that its branch expects before
 * calling into it. onCollect, apply and onActivityResult pick their branch from kind. accept,
 * onDateSelected, run and onNavigationItemSelected ignore kind and assume a single target type. A
 * wrong pairing of kind and target fails at run time with a ClassCastException, not at compile
 * time, and no state is kept beyond the two constructor fields.
 */
package app.callbacks2

import android.app.Activity
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.privatix.taxiritm.R
import com.privatix.taxiritm.data.domain.models.Account
import com.privatix.taxiritm.data.domain.models.order.CountType
import com.privatix.taxiritm.network.models.RoutePointDTO
import com.privatix.taxiritm.services.OrderStatusService
import com.privatix.taxiritm.ui.auth.AuthActivity
import com.privatix.taxiritm.ui.auth.ConfirmCodeFragment
import com.privatix.taxiritm.ui.main.MainActivity
import com.privatix.taxiritm.ui.main.orderstate.panel.ReservedReviewPanelFragment
import com.privatix.taxiritm.ui.order.make.content.chooseaddress.ChooseAddressDialog
import com.privatix.taxiritm.ui.order.make.dialog.SelectPaymentMethodDialog
import com.privatix.taxiritm.ui.tariffs.TariffsActivity
import com.google.android.material.navigation.NavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import app.datepicker.DatePickerFragment
import profile.AccountViewModel
import util.DateFormatter
import logging.Logger2
import ru.lorvimex.tds.sdk.device.DeviceInfoCollector as a_2
import ru.lorvimex.tds.sdk.device.DeviceInfoItem as b_2
import ui.base.BaseActivity
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Function as Mapper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Consumer as ValueConsumer

/**
 * kind selects the branch inside the overrides that switch on it, and target must match the type
 * cast in that branch, e.g. kind 0 with a TelephonyManager for onCollect.
 */
class CallbackHandler(
    val kind: Int,
    val target: Any,
) : b_2.Callback,
    ActivityResultCallback<ActivityResult>,
    Mapper<Any, Completable>,
    Action,
    ValueConsumer<Any>,
    NavigationView.OnNavigationItemSelectedListener,
    DatePickerFragment.DateSelectedListener {
    /**
     * Kind 0 passes the target as a TelephonyManager, together with the item t, to
     * a_2.readNetworkRoaming. Any other kind passes it as a WifiManager to a_2.readWifiNetworkId.
     * t is passed on as received, null included.
     */
    override fun onCollect(t: b_2?) {
        when (kind) {
            0 -> a_2.readNetworkRoaming(target as TelephonyManager, t)
            else -> a_2.readWifiNetworkId(target as WifiManager, t)
        }
    }

    /**
     * Every kind takes the same path: value is cast to a nullable Account, so a null emission
     * reaches onAccountLoaded as null, while a non-Account value throws ClassCastException.
     */
    override fun accept(value: Any) {
        when (kind) {
            else -> (target as BaseActivity).onAccountLoaded(value as Account?)
        }
    }

    /**
     * Maps a connectivity flag to a Completable: true yields the repository's updateCurrentOrder
     * Completable. Any other kind takes the same path.
     */
    override fun apply(value: Any): Completable {
        when (kind) {
            else -> {
                val connectivityResult = value as Boolean
                val service = target as OrderStatusService
                if (connectivityResult) {
                    Logger2.debug("updateCurrentOrder")
                    return service.orderRepository.updateCurrentOrder()
                }
                // Reached only when the flag is false; throwing inside an RxJava mapper turns into
                // an error signal downstream, carrying this message, instead of a completed
                // stream.
                throw Exception("no connection")
            }
        }
    }

    /**
     * Kind 2 serves a ChooseAddressDialog and any other kind a ReservedReviewPanelFragment; result
     * is dereferenced with !!, so a null result throws NullPointerException in both branches.
     */
    override fun onActivityResult(result: ActivityResult?) {
        when (kind) {
            2 -> {
                val dialog = target as ChooseAddressDialog
                if (result!!.resultCode == Activity.RESULT_OK) {
                    val resultIntent = result.data
                    // A cancelled result, a missing intent or a missing RESULT_ADDRESS extra all
                    // leave the view model untouched.
                    val dto = resultIntent?.getParcelableExtra<RoutePointDTO>("RESULT_ADDRESS")
                    if (dto != null) {
                        dialog.viewModel.addressPicked(dto)
                    }
                }
            }
            else -> {
                val fragment = target as ReservedReviewPanelFragment
                if (result!!.resultCode == Activity.RESULT_OK) {
                    // mainActivity is asserted non-null, so an OK result arriving while the
                    // fragment has no activity throws.
                    fragment.mainActivity!!.navController.navigate(R.id.ordersFragment2)
                }
            }
        }
    }

    override fun onDateSelected(time: Long) {
        // The picker reports milliseconds and the model stores seconds; integer division
        // truncates, e.g. 90_500 ms becomes 90 s.
        val seconds = time / 1000
        val model = target as AccountViewModel
        val selectedDate = model.selectedDate
        // notifyChange is sent only when the stored seconds actually change, but the formatted
        // text below is rewritten on every call, even for the same date.
        if (seconds != selectedDate.get()) {
            selectedDate.set(seconds)
            selectedDate.notifyChange()
        }
        model.selectedDateText.set(DateFormatter.formatDate(selectedDate.get()))
    }

    /**
     * Ignores kind: hides progress on the fragment's activity, which must be a BaseActivity or the
     * cast throws, and only then starts the fragment's countdown.
     */
    override fun run() {
        with(target as ConfirmCodeFragment) {
            (activity as BaseActivity).dismissProgress()
            startCountdown()
        }
    }

    /**
     * Ignores kind and expects a MainActivity target. handled starts true and is cleared only by
     * the else branch or by a failed quick-order navigation; that one flag decides both whether
     * the drawer closes and what is returned, so an unmatched id leaves the drawer open and the
     * item unselected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        var handled = true

        with(target as MainActivity) {
            when {
                item.itemId == R.id.quickOrderFragment2 -> {
                    // Items that need a signed-in account navigate directly when signed in, and
                    // otherwise launch AuthActivity through the launcher tied to that item.
                    if (accountProvider.account.isAuth) {
                        // No graph holds this destination (README, "The drawer's quick order"):
                        // as in NavigationItemListener, an unknown id leaves the item unhandled.
                        try {
                            navController.navigate(R.id.quickOrderFragment2)
                        } catch (e: IllegalArgumentException) {
                            handled = false
                        }
                    } else {
                        profileLauncher.launch(AuthActivity.createIntent(this))
                    }
                }
                item.itemId == R.id.driverOrderFragment -> {
                    if (accountProvider.account.isAuth) {
                        navController.navigate(R.id.driverOrderFragment)
                    } else {
                        orderLauncher.launch(AuthActivity.createIntent(this))
                    }
                }
                item.itemId == R.id.pickAddressFragment -> {
                    if (accountProvider.account.isAuth) {
                        navController.navigate(R.id.pickAddressFragment)
                    } else {
                        addressLauncher.launch(AuthActivity.createIntent(this))
                    }
                }
                item.itemId == R.id.ordersFragment2 -> {
                    if (accountProvider.account.isAuth) {
                        navController.navigate(R.id.ordersFragment2)
                    } else {
                        locationLauncher.launch(AuthActivity.createIntent(this))
                    }
                }
                item.itemId == R.id.paymentIntentFragment -> {
                    if (accountProvider.account.isAuth) {
                        // The saved payment method goes into the dialog's arguments under the key
                        // "method", so the dialog receives the current choice when it opens.
                        val method = preferences.loadPaymentMethod()
                        val form = SelectPaymentMethodDialog()
                        val args = Bundle()
                        args.putParcelable("method", method)
                        form.arguments = args
                        form.show(supportFragmentManager, null)
                    } else {
                        promoLauncher.launch(AuthActivity.createIntent(this))
                    }
                }
                // Help and About need no account; help is reached through an action id rather than
                // a destination id.
                item.itemId == R.id.helpFragment -> navController.navigate(R.id.actionMainToHelpFragment)
                item.itemId == R.id.aboutAppFragment -> navController.navigate(R.id.aboutAppFragment)
                item.itemId == R.id.menuCall50 -> {
                    dialPhone(getString(R.string.phone_menu_call_50))
                    // Event goes straight to the measurement client, without parameters
                    val analytics = FirebaseAnalytics.getInstance(this)
                    val params = Bundle.EMPTY
                    analytics.logEvent("menu_call_50", params)
                }
                item.itemId == R.id.menuCall33 -> {
                    // Same steps as the item above, with its own phone string and event name.
                    dialPhone(getString(R.string.phone_menu_call_33))
                    val analytics = FirebaseAnalytics.getInstance(this)
                    val params = Bundle.EMPTY
                    analytics.logEvent("menu_call_33", params)
                }
                item.itemId == R.id.menuTariffInfo -> {
                    // Opens the tariff screen on the taximeter count type at tariff index 0; the
                    // drawer still closes because handled stays true.
                    val type = CountType.TAXIMETER
                    val intent = Intent(this, TariffsActivity::class.java)
                    intent.putExtra("EXTRA_COUNT_TYPE", type)
                    intent.putExtra("EXTRA_TARIFF_INDEX", 0)
                    startActivity(intent)
                }
                else -> handled = false
            }
            if (handled) {
                val drawerBinding = binding
                // closeDrawer is given the navigation view itself, the drawer child that holds
                // this menu.
                drawerBinding.drawer.closeDrawer(drawerBinding.navigationView)
            }
        }

        return handled
    }
}
