/*
 * Serves several call sites through one class, selecting the branch by kind and casting the
 * untyped target to whatever that branch needs. It covers device-info reads, RxJava consumer,
 * action, predicate and mapper roles, and an activity-result handler. Each branch touches only the
 * target's own state, such as views, view models, launchers or preferences.
 */
package app.callbacks2

import android.bluetooth.BluetoothManager
import android.net.wifi.WifiManager
import android.telephony.TelephonyManager
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.favorites.support.FavoriteViewModel
import app.map.interactor.MapInteractor
import app.net.response.Response
import app.net.response.ResponseStatus
import app.net.utils.NetworkUtils
import app.ui.callbacks.ZenvoBexViewModel
import com.privatix.taxiritm.services.OrderStatusService
import com.privatix.taxiritm.ui.auth.ConfirmCodeFragment
import com.privatix.taxiritm.ui.main.MainActivity
import com.privatix.taxiritm.ui.main.orderstate.OrderStateFragment
import com.yandex.mapkit.geometry.Point
import io.reactivex.rxjava3.functions.Action as Command
import io.reactivex.rxjava3.functions.Predicate as Filter
import functional.FinishListener
import io.reactivex.rxjava3.functions.Function as Mapper
import io.reactivex.rxjava3.functions.Consumer as ValueConsumer
import java.util.concurrent.TimeUnit
import logging.Logger2
import io.reactivex.rxjava3.core.Flowable
import org.reactivestreams.Publisher
import ru.lorvimex.tds.sdk.device.DeviceInfoItem as b_2
import ru.lorvimex.tds.sdk.device.DeviceInfoCollector
import ui.base.BaseActivity

/** One instance serves several call sites; [kind] selects the branch that runs. */
class TaggedCallback(val kind: Int, val target: Any?) :
    b_2.Callback,
    Command,
    ValueConsumer<Any>,
    Mapper<Flowable<Any>, Publisher<*>>,
    FinishListener,
    Filter<Any>,
    ActivityResultCallback<Any?> {

    /**
     * Kind 0 reads the Bluetooth address, 1 the network operator name, and any other kind the
     * Wi-Fi BSSID.
     */
    override fun onCollect(item: b_2) {
        when (kind) {
            0 -> DeviceInfoCollector.readBluetoothAddress(target as BluetoothManager, item)
            1 -> DeviceInfoCollector.readNetworkOperatorName(target as TelephonyManager, item)
            else -> DeviceInfoCollector.readBssid(target as WifiManager, item)
        }
    }

    /**
     * Kind 6 treats the value as an error, shows it through the hosting BaseActivity and restarts
     * the countdown, so the fragment must be attached. Any other kind expects a List and only
     * hides the loading view.
     */
    override fun accept(value: Any) {
        when (kind) {
            6 -> {
                val e = value as Throwable
                val frag = target as ConfirmCodeFragment
                val activity = frag.activity
                (activity as BaseActivity).showError(e)
                frag.startCountdown()
            }
            else -> {
                val points = value as List<*>
                val defaultFlag = MainActivity.defaultFlag
                val activity = target as MainActivity
                activity.binding.loadingView.visibility = View.GONE
            }
        }
    }

    /**
     * The delay is read once per apply call from NETWORK_REQUEST_DELAY, stored in seconds; a
     * stored 3 gives 3000 ms, and an absent key gives 5000 ms.
     */
    override fun apply(value: Flowable<Any>): Publisher<*> {
        val observable = value as Flowable<*>
        val self = target as OrderStatusService
        val flags = OrderStatusService.NO_FLAGS
        Logger2.debug("repeated")
        return observable.delay(
            self.settings.sharedPreferences.getLong("NETWORK_REQUEST_DELAY", 5L) * 1000L,
            TimeUnit.MILLISECONDS
        )
    }

    /**
     * Only RESULT_OK launches the fragment's pending intent through its order-builder launcher;
     * other results are ignored.
     */
    override fun onActivityResult(output: Any?) {
        val result = output as ActivityResult
        val frag = target as OrderStateFragment
        if (result.resultCode == android.app.Activity.RESULT_OK) {
            val intent = frag.pendingIntent
            frag.orderBuilderLauncher.launch(intent)
        }
    }

    /**
     * Kind 3 posts a SUCCESS response with data true and no error to stateImpl; any other kind
     * resets the favorites adding flag to false.
     */
    override fun run() {
        when (kind) {
            3 -> {
                val vm = (target as ZenvoBexViewModel).stateImpl
                vm.setValue(Response(ResponseStatus.SUCCESS, true, null))
            }
            else -> {
                val vm = (target as FavoriteViewModel).adding
                vm.setValue(false)
            }
        }
    }

    /**
     * Each item is cast to Point but not otherwise used; it passes only when the network is
     * available at test time, and every call logs the check.
     */
    override fun test(value: Any): Boolean {
        val point = value as Point
        val self = target as MapInteractor
        val available = NetworkUtils.isNetworkAvailable(self.activity)
        Logger2.debug("network is available: %s", available)
        return available
    }

    override fun onFinished() {
        // The fragment library keeps the operation this finished (its special-effects
        // controller's) internal, and nothing here hands this listener on.
        throw UnsupportedOperationException("fragment special-effects operation is library-internal")
    }
}
