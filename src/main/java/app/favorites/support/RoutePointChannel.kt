package app.favorites.support

import app.util2.SingleLiveEvent
import com.privatix.taxiritm.network.models.RoutePointDTO

/**
 * Process-wide singleton, so any screen can post or observe picked points.
 */
object RoutePointChannel {
    /**
     * One-shot event carrying a picked route point.
     */
    val channel = SingleLiveEvent<RoutePointDTO>()
}
