/*
 * Callback taking a route's two points; OrderStateViewModel's fragment field is declared with this
 * type.
 */
package app.favorites;

import com.privatix.taxiritm.network.models.RoutePointDTO;

public interface RouteChangeListener {
    void onRouteChanged(RoutePointDTO pickupPointDTO, RoutePointDTO destinationPointDTO);
}
