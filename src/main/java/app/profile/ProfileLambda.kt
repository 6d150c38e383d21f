package app.profile

import android.view.View
import com.privatix.taxiritm.ui.order.make.pickaddress.PickAddressActivity
import com.yandex.mapkit.map.CameraPosition

/**
 * A tap of the screen its kind names: 2, the address picker's second zoom control, zooms the map
 * in one level around the same point.
 */
class ProfileLambda(val kind: Int, val target: Any) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            2 -> {
                val activity = target as PickAddressActivity
                val position = activity.mapView?.map?.cameraPosition ?: return
                activity.moveCamera(CameraPosition(position.target, position.zoom + 1f, position.azimuth, position.tilt))
            }
        }
    }
}
