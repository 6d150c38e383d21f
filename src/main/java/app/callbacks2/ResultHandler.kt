/*
 * Gathers another set of callbacks on a kind number and a target object, casting target in each
 * override to the type that branch expects. kind picks the branch in onCollect and accept, while
 * onActivityResult, showOrderInfo and onComplete each use one fixed target type. Results from
 * permission requests, RxJava emissions and Play services tasks flow into the target's own views
 * or model. A mismatched kind and target fails with ClassCastException at call time.
 */
package app.callbacks2

import android.Manifest
import android.net.wifi.WifiManager
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.core.os.bundleOf
import com.privatix.taxiritm.R
import com.privatix.taxiritm.data.domain.models.order.Order
import com.privatix.taxiritm.ui.auth.ConfirmCodeFragment
import com.privatix.taxiritm.ui.main.MainActivity
import com.privatix.taxiritm.ui.main.orderstate.panel.WaitPanelFragment
import auth.CodeRetriever
import app.ui.multipleorder.RatingDialog
import orderdetails.OrderDetailsFragment
import com.google.android.gms.tasks.OnCompleteListener as Canceller
import com.google.android.gms.tasks.Task as Task2
import ru.lorvimex.tds.sdk.device.DeviceInfoCollector as a_2
import ru.lorvimex.tds.sdk.device.DeviceInfoItem as b_2
import ui.base.BaseActivity
import logging.Logger2
import io.reactivex.rxjava3.functions.Consumer as ValueConsumer
import java.util.concurrent.ScheduledFuture

class ResultHandler(
    val kind: Int,
    val target: Any,
) : b_2.Callback,
    ValueConsumer<Any>,
    ActivityResultCallback<Map<String, Boolean>>,
    Canceller<Any?> {

    /**
     * Kind 0 hands a_2.readAppName a String target; any other kind hands a_2.readBssid a
     * WifiManager.
     */
    override fun onCollect(t: b_2?) {
        when (kind) {
            0 -> a_2.readAppName(target as String, t)
            else -> a_2.readBssid(target as WifiManager, t)
        }
    }

    override fun accept(value: Any) {
        when (kind) {
            2 -> {
                val authResult = value as CodeRetriever.AuthResult
                with(target as ConfirmCodeFragment) {
                    // Only result code 0 fills the code field with the token and submits it; any
                    // other code is ignored without feedback.
                    when (authResult.code) {
                        0 -> {
                            viewModel.code.set(authResult.token)
                            submitCode()
                        }
                    }
                }
            }
            // Kind 3 receives an error from the network state stream: it logs it, calls
            // showNoInternetView with false and shows a long toast.
            3 -> {
                val error = value as Throwable
                val activity = target as BaseActivity
                Logger2.error(error, "network state event error")
                activity.showNoInternetView(false)
                Toast.makeText(activity, R.string.server_communication_error, Toast.LENGTH_LONG).show()
            }
            else -> {
                // Any other kind takes a list of orders, and its size is shown as text, so an
                // empty list shows 0 while the rating layout is hidden.
                val orders = value as List<*>
                with(target as WaitPanelFragment) {
                    // Corporate orders hide the amount-to-driver text; every other order shows it.
                    if (cartStore.currentOrder().isCorporate()) {
                        binding.driverGiveDriverAmountText.visibility = View.GONE
                    } else {
                        binding.driverGiveDriverAmountText.visibility = View.VISIBLE
                    }
                    if (orders.isEmpty()) {
                        binding.orderDriverRatingLayout.visibility = View.GONE
                    } else {
                        binding.orderDriverRatingLayout.visibility = View.VISIBLE
                    }
                    binding.orderDriverRatingText.text = orders.size.toString()
                }
            }
        }
    }

    override fun onActivityResult(result: Map<String, Boolean>?) {
        // A null permission map throws NullPointerException here.
        val permissions = result!!
        with(target as MainActivity) {
            // A missing key counts as denied; coarse is only checked when fine is granted, so
            // checkGpsAndLocation runs only when both permissions are granted.
            val fineLocationGranted = true == permissions.getOrDefault(Manifest.permission.ACCESS_FINE_LOCATION, false)
            val coarseLocationGranted = fineLocationGranted &&
                true == permissions.getOrDefault(Manifest.permission.ACCESS_COARSE_LOCATION, false)
            if (fineLocationGranted && coarseLocationGranted) {
                checkGpsAndLocation()
            }
        }
    }

    /**
     * Not part of any interface: called directly with a RatingDialog target. Clears the order's
     * state-changed flag before opening its details sheet in the dialog's child fragment manager,
     * then refreshes every row of the dialog's adapter.
     */
    fun showOrderInfo(order: Order) {
        val dialog = target as RatingDialog
        Logger2.debug("Order info clicked %s", order.id)
        order.isOrderStateChanged = false
        val form = OrderDetailsFragment()
        form.arguments = bundleOf("order" to order)
        form.show(dialog.childFragmentManager, null)
        dialog.adapter.notifyDataSetChanged()
    }

    /**
     * Runs whether the task succeeded or failed; cancel(false) does not interrupt a run already in
     * progress, so only future runs are stopped.
     */
    override fun onComplete(task: Task2<Any?>) {
        (target as ScheduledFuture<*>).cancel(false)
    }
}
