/*
 * Swaps the pin animation as the map camera moves and stops, and looks up the route point under
 * the map centre once the camera stops. The activity's restoreState and autoCentering flags are
 * set in turn, so the lift animation plays once per move and the drop animation plus the lookup
 * run once per stop. Each branch runs only after the matching listener has stored its Lottie
 * composition. Until then a null composition leaves the flags unchanged.
 */
package app.ui.pickaddress

import android.util.Log
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.schedulers.Schedulers
import com.privatix.taxiritm.ui.order.make.pickaddress.PickAddressActivity
import com.google.android.gms.maps.model.LatLng
import com.yandex.mapkit.map.CameraListener
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.CameraUpdateReason
import com.yandex.mapkit.map.Map

class MapCameraListener(
    private val activity: PickAddressActivity
) :
    CameraListener {
    override fun onCameraPositionChanged(
        map: Map,
        cameraPosition: CameraPosition,
        cameraUpdateReason: CameraUpdateReason,
        finished: Boolean
    ) {

        val _cameraTarget = PickAddressActivity.defaultZero
        val _viewModel = activity.viewModel
        if (finished) {
            if (!activity.restoreState) {
                // Setting restoreState here blocks a second drop while the camera stays still, and
                // the move branch clears it again.
                activity.pendingJobSecond?.let {
                    Log.d("isPin", "Drop")
                    activity.restoreState = true
                    activity.autoCentering = false
                    activity.instantCameraMove = false

                    activity.binding!!.animation.cancelAnimation()
                    activity.binding!!.animation.setComposition(it)

                    activity.binding!!.animation.setRepeatCount(0)
                    activity.binding!!.animation.playAnimation()
                    // Looks up the route point at the camera target, logs errors
                    // and stores the result in the view model.
                    val routePointSingle = activity.repository!!.findRoutePoint(
                        activity,
                        activity.mapView!!.map.cameraPosition.target.let { cameraTarget ->
                            LatLng(
                                cameraTarget.latitude,
                                cameraTarget.longitude
                            )
                        }
                    )
                        .subscribeOn(Schedulers.io())
                    // doOnError already logs errors, and the empty error consumer marks them as
                    // handled so they are not rethrown to the global RxJava handler.
                    val routePointObserver = ConsumerSingleObserver(RoutePointBinder(_viewModel.routePoint), Functions.emptyConsumer<Throwable>())
                    routePointSingle.observeOn(AndroidSchedulers.mainThread()).doOnError(ThrowableLogger.INSTANCE).subscribe(routePointObserver)
                    // Passes the subscription to the activity, so it can be disposed from there
                    // and is not left running.
                    activity.addDisposable(routePointObserver)
                }
            }
        } else {
            if (!activity.autoCentering) {
                activity.pendingJobFirst?.let {
                    Log.d("isPin", "Up")
                    activity.restoreState = false
                    activity.autoCentering = true
                    activity.instantCameraMove = true

                    activity.binding!!.animation.cancelAnimation()
                    activity.binding!!.animation.setComposition(it)

                    activity.binding!!.animation.setRepeatCount(0)
                    activity.binding!!.animation.playAnimation()
                    // Only a user drag clears the current route point, and camera moves made by
                    // the app keep it.
                    if (cameraUpdateReason == CameraUpdateReason.GESTURES) {
                        _viewModel.routePoint.set(null)
                    }
                }
            }
        }
    }
}
