/*
 * Holds a route as map waypoints built from coordinate pairs.
 */
package com.privatix.taxiritm.data.domain.models.google;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class Route {
    public final List<LatLng> routeWaypoints;

    private Route() {
        routeWaypoints = new ArrayList<>();
    }

    public Route(final List<List<Double>> coordinateList) {
        this();
        for (List<Double> coordinate : coordinateList) {
            // Pairs come longitude first and latitude second, so the indices are swapped for
            // LatLng.
            routeWaypoints.add(new LatLng(coordinate.get(1), coordinate.get(0)));
        }
    }
}
