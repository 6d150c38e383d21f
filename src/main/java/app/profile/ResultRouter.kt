/*
 * Adapts activity-result, RxJava consumer, task continuation and RxJava action callbacks onto a
 * target chosen by `kind`. Consumed values either mark the network available, route a
 * corporate-account check, draw an order route or answer a location permission request. Activity
 * results cover the photo picker, a phone-number credential, history and review screens. `then`
 * releases a waiting thread through a latch, and `run` starts a feedback coroutine.
 */
package app.profile

import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.res.ResourcesCompat
import app.coroutines.DimenUtils
import app.map.interactor.MapInteractor
import app.network.ErrorHandlingCallAdapterFactory
import ui.base.BaseActivity
import ui.fragments.OrderTrackingFragment
import app.viewmodels.FeedbackViewModel
import app.viewmodels.SkipFeedbackFirstCoroutine
import kotlinx.coroutines.launch
import com.privatix.taxiritm.R
import com.privatix.taxiritm.data.domain.models.google.Route
import com.privatix.taxiritm.data.domain.models.order.Order
import com.privatix.taxiritm.ui.auth.ConfirmCodeFragment
import com.privatix.taxiritm.ui.auth.ConfirmCodeFragment.ResultListener
import com.privatix.taxiritm.ui.auth.NumberFragment
import com.privatix.taxiritm.ui.common.PickImageActivity
import com.privatix.taxiritm.ui.main.MainActivity
import com.privatix.taxiritm.ui.main.history.info.AboutHistoryFragment
import com.privatix.taxiritm.ui.main.orderstate.panel.SimplePanelReviewFragment
import com.google.android.gms.auth.api.credentials.Credential
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.geometry.Polyline
import io.reactivex.rxjava3.functions.Consumer as ValueConsumer
import io.reactivex.rxjava3.functions.Action
import com.google.android.gms.tasks.Continuation as TaskContinuation
import com.google.android.gms.tasks.Task as TaskResult
import java.util.LinkedList
import java.util.concurrent.CountDownLatch
import java.util.regex.Pattern

class ResultRouter(
    val kind: Int,
    val target: Any
) : ActivityResultCallback<Any?>, ValueConsumer<Any>, TaskContinuation<Any?, Any?>, Action {

    override fun accept(value: Any) {
        handleValue(value)
    }

    override fun run() {
        val vm = this.target as FeedbackViewModel
        // The coroutine is launched and `run` returns at once without waiting for it.
        DimenUtils.scopeOf(vm).launch { SkipFeedbackFirstCoroutine(vm).invoke() }
    }

    override fun then(task: TaskResult<Any?>): Any? {
        (this.target as CountDownLatch).countDown()
        return null
    }

    override fun onActivityResult(result: Any?) {
        handleActivityResult(result)
    }

    private fun handleValue(value: Any?) {
        // Any kind not listed falls to `else` and is treated as a location-permission Boolean for
        // `OrderTrackingFragment`.
        when (this.kind) {
            2 -> {
                (this.target as ErrorHandlingCallAdapterFactory.ErrorHandlingCallAdapter<*>).networkMonitor.setAvailable(true)
                return
            }
            4 -> {
                onCorporateCheck(this.target as ConfirmCodeFragment, value as Boolean)
                return
            }
            9 -> {
                drawRoute(this.target as MapInteractor, value as Route?)
                return
            }
            else -> {
                onLocationPermission(this.target as OrderTrackingFragment, value as Boolean)
                return
            }
        }
    }

    private fun drawRoute(target: MapInteractor, route: Route?) {
        // With a null route or no current order (`Order.EMPTY`), nothing is drawn and any existing
        // line stays on the map.
        if (route == null) {
            return
        }

        if (target.ordersState.currentOrder() == Order.EMPTY) {
            return
        }

        // The old line is removed first so only one route line exists. Waypoints are then copied
        // in order into map points.
        target.removeRouteLine()
        val points = LinkedList<Point>()
        for (point in route.routeWaypoints) {
            points.add(Point(point.latitude, point.longitude))
        }

        target.routeLine = target.mapObjects.addPolyline(Polyline(points))
        val color = ResourcesCompat.getColor(target.mapView.context.resources, R.color.blue, null)
        target.routeLine.strokeColor = color
        target.routeLine.isDraggable = false
        // The new line is styled after being added: blue, width 4 and not draggable.
        target.routeLine.strokeWidth = 4.0f
    }

    private fun onCorporateCheck(target: ConfirmCodeFragment, isCorporate: Boolean) {
        if (isCorporate) {
            // Corporate accounts go on to the corporate data check with a listener bound to the
            // fragment. Otherwise the host activity finishes with the OK code and an empty intent.
            MainActivity.checkCorporateData(target.storage.getAccount(), target.parentFragmentManager, ResultListener(target))
        } else {
            val intent = Intent()
            (target.activity as BaseActivity).setResult(-1, intent)
            (target.activity as BaseActivity).finish()
        }
    }

    private fun onLocationPermission(target: OrderTrackingFragment, hasPermission: Boolean) {
        // Without permission the fragment skips location updates and proceeds through
        // `onFragmentReady`.
        if (hasPermission) {
            target.startLocationUpdates()
        } else {
            target.onFragmentReady()
        }
    }

    private fun handleActivityResult(result: Any?) {
        when (this.kind) {
            0 -> {
                // The result value is not read. `photoFile` must already be set, since `!!` throws
                // otherwise, and the picker is launched with its file URI.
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
                // A null result, missing data or missing credential leaves the phone prefix
                // unchanged.
                if (activityResult != null) {
                    val data = activityResult.data
                    if (data != null) {
                        val credential = data.getParcelableExtra<Credential>("com.google.android.gms.credentials.Credential")
                        if (credential != null) {
                            val id = credential.id
                            val pattern = Pattern.compile("[^0-9]")
                            val matcher = pattern.matcher(id)
                            var idDigits = matcher.replaceAll("")
                            // Non-digits are stripped, then IDs longer than ten digits keep the
                            // ten after the first. For example, "+7 (912) 345-67-89" becomes
                            // "79123456789", then "9123456789", then "+79123456789". Shorter IDs
                            // are kept whole, so "12345" gives "+712345".
                            if (idDigits.length > 10) {
                                idDigits = idDigits.substring(1, 11)
                            }
                            val viewModel = fragment.viewModel
                            viewModel.phonePrefix.set("+7" + idDigits)
                        }
                    }
                }
            }
            8 -> {
                val activityResult = result as ActivityResult
                val fragment = this.target as AboutHistoryFragment
                // Only an OK result re-runs `initViews` on the host, which must be `MainActivity`.
                if (activityResult.resultCode == -1) {
                    val activity = fragment.activity
                    (activity as MainActivity).initViews()
                }
            }
            else -> {
                val activityResult = result as ActivityResult
                val fragment = this.target as SimplePanelReviewFragment
                // Only an OK result navigates to the driver-found panel.
                if (activityResult.resultCode == -1) {
                    fragment.requireMainActivity.navController.navigate(R.id.navigate_to_driver_found_panel)
                }
            }
        }
    }
}
