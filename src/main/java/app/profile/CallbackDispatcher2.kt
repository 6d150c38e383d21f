package app.profile

import android.location.Location
import app.location.LocationTracker
import com.google.android.gms.maps.model.LatLng
import com.privatix.taxiritm.ui.order.make.pickaddress.PickAddressActivity

/**
 * A location update for the screen its kind names: 5, the address picker, follows the user until
 * a point is chosen.
 */
class CallbackDispatcher2(val kind: Int, val target: Any) : LocationTracker.LocationCallback {
    override fun onLocationUpdate(loc: Location) {
        when (kind) {
            5 -> {
                val activity = target as PickAddressActivity
                if (activity.viewModel.routePoint.get() == null) {
                    activity.moveCameraTo(LatLng(loc.latitude, loc.longitude))
                }
            }
        }
    }
}
