package app.domain

import com.privatix.taxiritm.network.models.RoutePointDTO

/** The label of a route: one point, or several. */
interface RouteLabelFormatter {

    fun formatRouteLabel(network: RouteLabel, error: String?): CharSequence?

    /**
     * The label of an order's pickup or destination row; a destination with no stop yet shows
     * the error text.
     */
    fun format(row: RouteRow, error: String?): CharSequence? = when (row) {
        is From -> formatRouteLabel(Point(row.point), error)
        is To -> if (row.points.isEmpty()) error else formatRouteLabel(Points(row.points), error)
    }

    sealed class RouteLabel
    data class Point(val point: RoutePointDTO?) : RouteLabel()
    data class Points(val points: List<RoutePointDTO?>) : RouteLabel()

    sealed class RouteRow
    data class From(val point: RoutePointDTO?) : RouteRow()
    data class To(val points: List<RoutePointDTO?>) : RouteRow()
}
