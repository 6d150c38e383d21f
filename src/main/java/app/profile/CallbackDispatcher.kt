package app.profile

import android.app.Activity
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.navigation.fragment.findNavController
import app.favorites.OrderStateViewModel
import app.favorites.support.RoutePointChannel
import interactor.OrderStateInteractor
import app.util2.PaymentCallback
import app.viewmodels.FeedbackViewModel
import com.privatix.taxiritm.R
import com.privatix.taxiritm.data.domain.models.order.Order
import com.privatix.taxiritm.network.models.RoutePointDTO
import com.privatix.taxiritm.services.OrderStatusService
import com.privatix.taxiritm.ui.main.MainActivity
import com.privatix.taxiritm.ui.main.favorites.address.ChooseFavoriteAddressFragment
import com.privatix.taxiritm.ui.new_menu.profile.ProfileFragment
import ru.lorvimex.tds.sdk.ui.activity.HtmlChallengeActivity
import ru.tinkoff.acquiring.sdk.redesign.cards.attach.AttachCardLauncher
import ru.tinkoff.acquiring.sdk.redesign.cards.list.ui.CardsListActivity
import ui.fragments.OrderTrackingFragment
import timber.log.Timber

/**
 * Callback shared by several screens; [kind] selects which action runs on [target].
 */
internal class CallbackDispatcher(
        private val kind: Int,
        private val target: Any?
) :
        io.reactivex.rxjava3.functions.Action,
        ru.lorvimex.tds.sdk.n.a_2.a_3,
        com.google.android.gms.tasks.Continuation<Any?, Any?>,
        io.reactivex.rxjava3.functions.Consumer<Any>,
        ActivityResultCallback<Any?> {

    /**
     * Kind 0 reloads the profile after closing its bottom sheet; kind 3 clears pending; any other
     * kind reports a payment error.
     */
    override fun run() {
        when (kind) {
            0 -> {
                target as ProfileFragment
                target.bottomSheet?.dismiss()
                target.bottomSheet = null
                target.loadProfile()
            }
            3 -> {
                target as FeedbackViewModel
                target.pending = null
            }
            else -> {
                target as PaymentCallback
                target.onError()
            }
        }
    }

    override fun a(p1: String?) {
        target as HtmlChallengeActivity
        HtmlChallengeActivity.m(target, p1)
    }

    /**
     * When l() is true, h() goes to d; otherwise a non-null g() goes to c. The result is always
     * null.
     */
    override fun then(p1: com.google.android.gms.tasks.Task<Any?>): Any? {
        target as H5.h_2<Any?>
        when {
            p1.l() -> target.d(p1.h())
            p1.g() != null -> target.c(p1.g()!!)
        }

        return null
    }

    /**
     * Kind 5 tracks purchases for the current order; kind 8 updates the stored orders; other kinds
     * show the cancel button and map and hide the call button.
     */
    override fun accept(p1: Any) {
        when (kind) {
            5 -> {
                p1 as List<Order>
                target as OrderTrackingFragment
                val order = target.resourceProvider.currentOrder(p1)
                Timber.d(
                        "Current order is: %s, status: %s",
                        order.id,
                        order.status
                )
                target.trackPurchases(p1, order)
            }
            8 -> {
                p1 as List<Order>
                target as OrderStateInteractor
                // An empty list clears stored orders and cancels all notifications; a non-empty
                // list is stored and the status service is kept running.
                if (p1.isEmpty()) {
                    target.ordersState.setOrders(ArrayList())
                    target.notifier.manager.cancelAll()
                } else {
                    Timber.d(
                            "Current order to update: %s",
                            target.ordersState.currentOrder(p1).id
                    )
                    target.ordersState.setOrders(p1)
                    OrderStatusService.ensureServiceRunning(target.context)
                }
            }
            else -> {
                p1 as H8.b_2
                target as OrderStateViewModel
                target.cancelButtonVisibility.set(View.VISIBLE)
                target.mapVisibility.set(View.VISIBLE)
                target.callVisibility.set(View.GONE)
            }
        }
    }

    /**
     * Kind 6 opens the questionnaire on success; kind 7 sends the chosen address and goes back;
     * other kinds hand the result to CardsListActivity.
     */
    override fun onActivityResult(p1: Any?) {
        when (kind) {
            6 -> {
                p1 as ActivityResult
                target as MainActivity
                if (p1.resultCode == Activity.RESULT_OK) {
                    target.navController.navigate(R.id.questionnaire_navigation)
                }
            }
            7 -> {
                p1 as ActivityResult
                target as ChooseFavoriteAddressFragment

                if (p1.resultCode == Activity.RESULT_OK) {
                    // Missing data or a missing extra falls back to RoutePointDTO.UNKNOWN, so a
                    // successful result always sends an address.
                    val selectedAddress = p1.data?.getParcelableExtra<RoutePointDTO>("RESULT_ADDRESS")
                            ?: RoutePointDTO.UNKNOWN
                    RoutePointChannel.channel.send(selectedAddress)
                    target.findNavController().popBackStack()
                }
            }
            else -> {
                CardsListActivity.q(target as CardsListActivity, p1 as AttachCardLauncher.Result)
            }
        }
    }
}
