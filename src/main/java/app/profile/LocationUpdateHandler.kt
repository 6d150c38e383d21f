package app.profile

import android.location.Location
import app.corp.dialog.OrderFeedbackDialog
import app.location.LocationTracker

/**
 * A new location fix for the screen its kind names: 6, the feedback dialog, keeps it as the
 * fallback fix that goes with the feedback.
 */
class LocationUpdateHandler(val kind: Int, val target: Any) : LocationTracker.LocationCallback {
    override fun onLocationUpdate(loc: Location) {
        when (kind) {
            6 -> (target as OrderFeedbackDialog).lastLocation = loc
        }
    }
}
