package app.profile

import android.location.Location
import app.location.LocationTracker
import com.google.android.gms.maps.model.LatLng
import androidx.navigation.fragment.NavHostFragment
import com.privatix.taxiritm.ui.new_menu.profile.ProfileFragment
import com.privatix.taxiritm.ui.order.make.pickaddress.PickAddressActivity
import io.reactivex.rxjava3.functions.Action

/**
 * A location update for the screen its kind names: 5, the address picker, follows the user until
 * a point is chosen. As an Action, kind 0 ends the profile screen once the user is signed out.
 */
class CallbackDispatcher2(val kind: Int, val target: Any) : LocationTracker.LocationCallback, Action {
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

    override fun run() {
        when (kind) {
            0 -> NavHostFragment.findNavController(target as ProfileFragment).popBackStack()
        }
    }
}
