package app.profile

import android.content.Intent
import android.net.Uri
import android.net.wifi.WifiManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.coroutines.DimenUtils
import app.map.interactor.MapInteractor
import app.network.ErrorHandlingCallAdapterFactory
import app.order2.OrderRepositoryImpl
import interactor.OrderStateInteractor
import ui.base.BaseActivity
import app.ui.CoreUtils
import ui.fragments.OrderTrackingFragment
import fonts.Fonts
import app.viewmodels.FeedbackViewModel
import app.viewmodels.SkipFeedbackFirstCoroutine
import kotlinx.coroutines.launch
import com.privatix.taxiritm.R
import com.privatix.taxiritm.data.domain.models.google.Route
import com.privatix.taxiritm.ui.auth.ConfirmCodeFragment
import com.privatix.taxiritm.ui.auth.ConfirmCodeFragment.ResultListener
import com.privatix.taxiritm.ui.auth.NumberFragment
import com.privatix.taxiritm.ui.common.PickImageActivity
import com.privatix.taxiritm.ui.main.MainActivity
import com.privatix.taxiritm.ui.main.history.info.AboutHistoryFragment
import com.privatix.taxiritm.ui.main.orderstate.panel.DriverFoundPanelFragment
import com.privatix.taxiritm.ui.main.orderstate.panel.SimplePanelReviewFragment
import com.google.android.gms.auth.api.credentials.Credential
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.geometry.Polyline
import functional.Action
import functional.Mapper
import functional.ValueConsumer
import io.reactivex.rxjava3.core.Single as CardsSingle
import ru.lorvimex.tds.sdk.device.a_2
import ru.lorvimex.tds.sdk.device.b_2
import ru.tinkoff.acquiring.sdk.redesign.mainform.ui.MainPaymentFormActivity
import ru.tinkoff.acquiring.sdk.redesign.mirpay.MirPayLauncher
import com.google.android.gms.tasks.Continuation as TaskContinuation
import com.google.android.gms.tasks.Task as TaskResult
import java.util.ArrayList
import java.util.LinkedList
import java.util.concurrent.CountDownLatch
import java.util.regex.Pattern

class ResultRouter(
    val kind: Int,
    val target: Any
) : ActivityResultCallback<Any?>, b_2.a_2, ValueConsumer<Any?>, TaskContinuation<Any?, Any?>, Action, Mapper<Any?, Any?> {

    override fun accept(value: Any?) {
        handleValue(value)
    }

    override fun run() {
        val vm = this.target as FeedbackViewModel
        DimenUtils.scopeOf(vm).launch { SkipFeedbackFirstCoroutine(vm).invoke() }
    }

    override fun a(item: b_2) {
        a_2.j(target as WifiManager?, item)
    }

    override fun apply(order: Any?): Any? {
        val orderStateInteractor = this.target as OrderStateInteractor
        if (!orderStateInteractor.authDataStore.authState.isAuth()) {
            return CardsSingle.just(ArrayList<Any>())
        }
        val ordersObservable = (orderStateInteractor.ordersRepository as OrderRepositoryImpl).ordersObservable
        return ordersObservable
    }

    override fun then(task: TaskResult<Any?>): Any? {
        (this.target as CountDownLatch).countDown()
        return null
    }

    override fun onActivityResult(result: Any?) {
        handleActivityResult(result)
    }

    private fun handleValue(value: Any?) {
        when (this.kind) {
            2 -> {
                (this.target as ErrorHandlingCallAdapterFactory.ErrorHandlingCallAdapter).networkAvailable.publish(true)
                return
            }
            4 -> {
                onCorporateCheck(this.target as ConfirmCodeFragment, value as Boolean)
                return
            }
            7 -> {
                onLocationPermission(this.target as OrderTrackingFragment, value as Boolean)
                return
            }
            9 -> {
                drawRoute(this.target as MapInteractor, value as Route?)
                return
            }
            else -> {
                showOrderCounters(this.target as DriverFoundPanelFragment, value as List<*>)
                return
            }
        }
    }

    private fun drawRoute(target: MapInteractor, route: Route?) {
        if (route == null) {
            return
        }

        val orderState = target.orderStore.orderState
        if (!orderState.hasActiveState()) {
            return
        }

        target.removeRouteLine()
        val points = LinkedList<Point>()
        for (point in route.routeWaypoints) {
            points.add(Point(point.latitude, point.longitude))
        }

        target.routeLine = target.mapObjects.addPolyline(Polyline(points))
        val color = Fonts.Compat.getColor(target.mapView.context.resources, R.color.blue, null)
        target.routeLine.strokeColor = color
        target.routeLine.isDraggable = false
        target.routeLine.strokeWidth = 4.0f
    }

    private fun onCorporateCheck(target: ConfirmCodeFragment, isCorporate: Boolean) {
        if (isCorporate) {
            MainActivity.checkCorporateData(target.storage.getAccount(), target.parentFragmentManager, ResultListener(target))
        } else {
            val intent = Intent()
            (target.activity as BaseActivity).setResult(-1, intent)
            (target.activity as BaseActivity).finish()
        }
    }

    private fun onLocationPermission(target: OrderTrackingFragment, hasPermission: Boolean) {
        if (hasPermission) {
            target.startLocationUpdates()
        } else {
            target.onFragmentReady()
        }
    }

    private fun showOrderCounters(target: DriverFoundPanelFragment, cartItemsList: List<*>) {
        val vb = target.binding
        val paymentMethodLayout = vb.paymentMethodLayout
        val visibility = if (target.cartStore.getCart().isCorporate) 8 else 0
        paymentMethodLayout.setVisibility(visibility)

        val v2 = cartItemsList.size
        val cartCountLayout = vb.cartCountLayout

        val visibilityCounter = if (v2 > 0) 0 else 8
        cartCountLayout.setVisibility(visibilityCounter)
        vb.cartCountText.setText(v2.toString())
    }

    private fun handleActivityResult(result: Any?) {
        when (this.kind) {
            0 -> {
                val fragment = this.target as AvatarPhotoDialogFragment
                val context = fragment.requireContext()
                val outUri = Uri.fromFile(fragment.photoFile!!)
                val intent = Intent(context, PickImageActivity::class.java)
                intent.putExtra("EXTRA_IMAGE_URI", outUri)
                fragment.pickImageLauncher.launch(intent)
            }
            5 -> {
                val activityResult = result as ActivityResult?
                val fragment = this.target as NumberFragment
                if (activityResult != null) {
                    val data = activityResult.data
                    if (data != null) {
                        val credential = data.getParcelableExtra<Credential>("com.google.android.gms.credentials.Credential")
                        if (credential != null) {
                            val id = credential.id
                            val pattern = Pattern.compile("[^0-9]")
                            val matcher = pattern.matcher(id)
                            var idDigits = matcher.replaceAll("")
                            if (idDigits.length > 10) {
                                idDigits = idDigits.substring(1, 11)
                            }
                            val viewModel = fragment.viewModel
                            viewModel.phonePrefix.post("+7" + idDigits)
                        }
                    }
                }
            }
            8 -> {
                val activityResult = result as ActivityResult
                val fragment = this.target as AboutHistoryFragment
                if (activityResult.resultCode == -1) {
                    val activity = fragment.activity
                    (activity as MainActivity).refreshOrders()
                }
            }
            12 -> {
                val activityResult = result as ActivityResult
                val fragment = this.target as SimplePanelReviewFragment
                if (activityResult.resultCode == -1) {
                    fragment.requireMainActivity().navController.navigate(R.id.navigate_to_driver_found_panel)
                }
            }
            else -> {
                MainPaymentFormActivity.m(this.target as MainPaymentFormActivity, result as MirPayLauncher.Result)
            }
        }
    }
}
