package app.map.interactor;

import android.util.Pair;

import com.google.android.gms.maps.model.LatLng;
import com.privatix.taxiritm.data.domain.models.google.Route;
import com.privatix.taxiritm.data.dto.ServerResponse;

import java.util.List;

import app.order2.RouteRequestMapper;
import io.reactivex.rxjava3.functions.Function;

/**
 * Turns the server's route answer (coordinate pairs) into a Route and remembers it under its two
 * end points, so showRoute finds it in the cache next time.
 */
public final class RouteResponseFunction implements Function<ServerResponse<List<List<Double>>>, Route> {
    public final RouteRequestMapper routeRequestMapper;
    public final LatLng from;
    public final LatLng to;

    public RouteResponseFunction(RouteRequestMapper routeRequestMapper, LatLng from, LatLng to) {
        this.routeRequestMapper = routeRequestMapper;
        this.from = from;
        this.to = to;
    }

    @Override
    public Route apply(ServerResponse<List<List<Double>>> response) {
        Route route = new Route(response.data);
        routeRequestMapper.routeCache.put(new Pair<>(from, to), route);
        return route;
    }
}
