package app.domain

import com.privatix.taxiritm.network.models.RoutePointDTO

/** The label of a route: one point, or several. */
interface RouteLabelFormatter {

    fun formatRouteLabel(network: RouteLabel, error: String?): CharSequence?

    sealed class RouteLabel
    data class Point(val point: RoutePointDTO?) : RouteLabel()
    data class Points(val points: List<RoutePointDTO?>) : RouteLabel()
}
