/*
 * Routes RxJava actions, RxJava consumers and activity-result callbacks to one of several screens
 * or view models. The action taken depends on kind, and target is cast to the type that kind
 * expects. run handles kinds 0 and 3 and treats every other kind as a payment error. accept
 * handles kind 5 and treats every other kind as a subscription that has just started.
 * onActivityResult handles kinds 6 and 7 and ignores any other kind. A kind paired with a target
 * of the wrong type fails with ClassCastException at the cast.
 */
package app.profile

import android.app.Activity
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.navigation.fragment.findNavController
import app.favorites.OrderStateViewModel
import app.favorites.support.RoutePointChannel
import app.util2.PaymentCallback
import app.viewmodels.FeedbackViewModel
import com.privatix.taxiritm.R
import com.privatix.taxiritm.data.domain.models.order.Order
import com.privatix.taxiritm.network.models.RoutePointDTO
import com.privatix.taxiritm.ui.main.MainActivity
import com.privatix.taxiritm.ui.main.favorites.address.ChooseFavoriteAddressFragment
import com.privatix.taxiritm.ui.new_menu.profile.ProfileFragment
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
        io.reactivex.rxjava3.functions.Consumer<Any>,
        ActivityResultCallback<Any?> {

    override fun run() {
        when (kind) {
            0 -> {
                target as ProfileFragment
                // The open sheet is dismissed and its reference cleared before the profile
                // reloads, so loadProfile runs with no sheet held; if the sheet is already null,
                // the safe call skips the dismiss.
                target.bottomSheet?.dismiss()
                target.bottomSheet = null
                target.loadProfile()
            }
            3 -> {
                target as FeedbackViewModel
                // Clearing pending is the only thing kind 3 does.
                target.pending = null
            }
            else -> {
                target as PaymentCallback
                target.onError()
            }
        }
    }

    /**
     * Kind 5 tracks purchases for the current order; other kinds show the cancel button and map
     * and hide the call button.
     */
    override fun accept(p1: Any) {
        when (kind) {
            5 -> {
                p1 as List<Order>
                target as OrderTrackingFragment
                val order = target.resourceProvider.currentOrder()
                Timber.d(
                        "Current order is: %s, status: %s",
                        order.id,
                        order.status
                )
                target.trackPurchases(p1, order)
            }
            else -> {
                // The cast only checks the type; the disposable is not kept, and receiving it is
                // the cue to show the cancel button and the map and to hide the call button.
                p1 as io.reactivex.rxjava3.disposables.Disposable
                target as OrderStateViewModel
                target.cancelButtonVisibility.set(View.VISIBLE)
                target.mapVisibility.set(View.VISIBLE)
                target.callVisibility.set(View.GONE)
            }
        }
    }

    /**
     * Kind 6 opens the questionnaire on success; kind 7 sends the chosen address and goes back.
     */
    override fun onActivityResult(p1: Any?) {
        when (kind) {
            6 -> {
                p1 as ActivityResult
                target as MainActivity
                // Any result code other than RESULT_OK, such as a cancel, leaves navigation
                // unchanged.
                if (p1.resultCode == Activity.RESULT_OK) {
                    target.navController.navigate(R.id.questionnaire_navigation)
                }
            }
            7 -> {
                p1 as ActivityResult
                target as ChooseFavoriteAddressFragment

                if (p1.resultCode == Activity.RESULT_OK) {
                    // A missing result intent or a missing extra falls back to
                    // RoutePointDTO.UNKNOWN, so on RESULT_OK the channel always receives a value.
                    val selectedAddress = p1.data?.getParcelableExtra<RoutePointDTO>("RESULT_ADDRESS")
                            ?: RoutePointDTO.UNKNOWN
                    // The address is published to the shared RoutePointChannel before the fragment
                    // pops itself off the back stack.
                    RoutePointChannel.channel.value = selectedAddress
                    target.findNavController().popBackStack()
                }
            }
        }
    }
}
