/*
 * Builds a place from a GeoJSON FeatureCollection: a Point location and a language-to-name map
 * come from the first feature, and the bounds of a LineString come from the second. Everything is
 * read in the constructor, which throws if there are fewer than two features or the geometries
 * have other types. toRoutePointDto resolves one name for the app's current language string and
 * returns it with location.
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The first element of response.features() gives the location and the name map; the second gives the route
 * whose points are folded into bounds.
 */
public final class LocalizedRoutePointAlt {

    public final LatLng location;
    public final LatLngBounds bounds;
    /**
     * Always a HashMap after construction, possibly empty; it holds every property key of the
     * first feature.
     */
    public HashMap names;

    public LocalizedRoutePointAlt(FeatureCollection response) {
        // LatLng expects latitude then longitude.
        this.location = new LatLng(
                ((Point) Collections.unmodifiableList(response.features()).get(0).geometry()).latitude(),
                ((Point) Collections.unmodifiableList(response.features()).get(0).geometry()).longitude());
        JsonObject properties = Collections.unmodifiableList(response.features()).get(0).properties();
        if (properties != null) {
            this.names = new HashMap();
            // Every property is copied, not only language keys; toRoutePointDto looks up just the
            // language and "en" entries.
            Set entries = properties.entrySet();
            Iterator iterator = entries.iterator();

            while (iterator.hasNext()) {
                Map.Entry firstEntry = (Map.Entry) iterator.next();
                // Keys go in uncast, but toRoutePointDto looks them up by language String; each
                // value is stored as its String value.
                this.names.put(firstEntry.getKey(), ((JsonElement) firstEntry.getValue()).getAsString());
            }
        } else {
            this.names = new HashMap();
        }

        // A missing second feature throws IndexOutOfBoundsException; a geometry that is not a
        // LineString throws ClassCastException.
        LineString route = (LineString) Collections.unmodifiableList(response.features()).get(1).geometry();
        ArrayList points = new ArrayList();
        List routePoints = route.coordinates();

        for (Point pos : (List<Point>) routePoints) {
            points.add(new LatLng(pos.latitude(), pos.longitude()));
        }

        // Each coordinate widens the bounds; with zero coordinates, build() throws
        // IllegalStateException.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (Object point : points) {
            builder.include((LatLng) point);
        }
        this.bounds = builder.build();
    }

    public RoutePointDTO toRoutePointDto(Context context) {
        String language = context.getString(R.string.language);
        String name = (String) this.names.get(language);

        // Falls back to "en" when the language entry is absent or empty. For example, language
        // "fr" with {"en": "Park", "fr": ""} gives "Park"; with no "en" either, the DTO gets a
        // null name.
        if (TextUtils.isEmpty(name)) {
            name = (String) this.names.get("en");
        }

        return new RoutePointDTO(name, this.location);
    }
}
