package app.order2;

import android.util.Pair;

import com.google.android.gms.maps.model.LatLng;
import com.privatix.taxiritm.data.domain.models.google.Route;

import java.util.HashMap;

import app.network.TaxiApi;

/**
 * The routes the order map has drawn: asked for through the api and remembered by their two end
 * points, so the same route is not fetched twice.
 */
public final class RouteRequestMapper implements app.data.location.RouteStore {
    public final HashMap<Pair<LatLng, LatLng>, Route> routeCache = new HashMap<>();
    public final TaxiApi api;

    public RouteRequestMapper(TaxiApi api) {
        this.api = api;
    }
}
