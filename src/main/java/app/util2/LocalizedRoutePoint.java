/*
 * Turns a GeoJSON FeatureCollection into a place with a point location, a map from language key to
 * name, and bounds that enclose a route. The constructor does all the reading at once and throws
 * if there are fewer than two features or their geometries are not a Point and a LineString.
 * toRoutePointDto later picks one name for the app's language and pairs it with location.
 */
package app.util2;

import android.content.Context;
import android.text.TextUtils;

import com.privatix.taxiritm.R;
import com.privatix.taxiritm.network.models.RoutePointDTO;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The first element of response.features() supplies the location and the name map; the second supplies the
 * route whose points make up bounds.
 */
public final class LocalizedRoutePoint {

    public final LatLng location;
    public final LatLngBounds bounds;
    /**
     * Never null after construction; it is empty when the first feature has no properties.
     */
    public HashMap names;

    public LocalizedRoutePoint(FeatureCollection response) {
        // LatLng takes latitude first, then longitude.
        this.location = new LatLng(
                ((Point) Collections.unmodifiableList(response.features()).get(0).geometry()).latitude(),
                ((Point) Collections.unmodifiableList(response.features()).get(0).geometry()).longitude());
        // A null properties() leaves names empty, and toRoutePointDto then returns a null name.
        JsonObject properties = Collections.unmodifiableList(response.features()).get(0).properties();
        if (properties != null) {
            this.names = new HashMap();

            for (Map.Entry firstEntry : properties.entrySet()) {
                // Keys are the language strings that toRoutePointDto looks up; each value is
                // stored as its String value.
                this.names.put((String) firstEntry.getKey(), ((JsonElement) firstEntry.getValue()).getAsString());
            }
        } else {
            this.names = new HashMap();
        }

        // Throws ClassCastException if the second feature is not a LineString.
        LineString route = (LineString) Collections.unmodifiableList(response.features()).get(1).geometry();
        ArrayList points = new ArrayList();
        List routePoints = route.coordinates();

        for (Point pos : (List<Point>) routePoints) {
            points.add(new LatLng(pos.latitude(), pos.longitude()));
        }

        // build() throws IllegalStateException when no point was included, so a route with no
        // coordinates fails here.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (Object point : points) {
            builder.include((LatLng) point);
        }
        this.bounds = builder.build();
    }

    public RoutePointDTO toRoutePointDto(Context context) {
        String language = context.getString(R.string.language);
        String name = (String) this.names.get(language);

        // isEmpty covers both a missing key and an empty string. For example, language "de" with
        // names {"en": "Station"} gives "Station"; if "en" is missing too, the name passed on is
        // null.
        if (TextUtils.isEmpty(name)) {
            name = (String) this.names.get("en");
        }

        return new RoutePointDTO(name, this.location);
    }
}
