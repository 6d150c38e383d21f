package app.util2;

import android.content.Context;
import android.text.TextUtils;

import com.privatix.taxiritm.R;
import com.privatix.taxiritm.network.models.RoutePointDTO;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The first element of response.a supplies the location and the name map; the second supplies the
 * route whose points make up bounds.
 */
public final class LocalizedRoutePoint {

    public final LatLng location;
    public final J1.a_2 bounds;
    public HashMap names;

    public LocalizedRoutePoint(u4.c_2 response) {
        // LatLng takes latitude first, so field e is passed as latitude and field d as longitude.
        this.location = new LatLng(
                ((v4.g_2) ((u4.l_2) ((u4.b_2) Collections.unmodifiableList(response.a).get(0)).a).a).e,
                ((v4.g_2) ((u4.l_2) ((u4.b_2) Collections.unmodifiableList(response.a).get(0)).a).a).d);
        Map properties = Collections.unmodifiableMap(((u4.b_2) Collections.unmodifiableList(response.a).get(0)).b);
        if (properties != null) {
            this.names = new HashMap();

            for (Map.Entry firstEntry : ((Set<Map.Entry>) properties.entrySet())) {
                // Keys are the language strings that toRoutePointDto looks up; each value is
                // stored as the String returned by h().
                this.names.put((String) firstEntry.getKey(), ((A7.p_2) firstEntry.getValue()).h());
            }
        }

        u4.m_2 route = (u4.m_2) ((u4.b_2) Collections.unmodifiableList(response.a).get(1)).a;
        ArrayList points = new ArrayList();
        List routePoints = route.b().b();

        for (u4.l_2 pos : (List<u4.l_2>) routePoints) {
            points.add(new LatLng(((v4.g_2) pos.a).e, ((v4.g_2) pos.a).d));
        }

        J1.a_2.b_2 builder = new J1.a_2.b_2();
        builder.a(points);
        this.bounds = builder.b();
    }

    public RoutePointDTO toRoutePointDto(Context context) {
        String language = context.getString(R.string.language);
        String name = (String) this.names.get(language);

        // Falls back to the "en" name when the localized one is missing or empty; the result is
        // still null when neither key exists.
        if (TextUtils.isEmpty(name)) {
            name = (String) this.names.get("en");
        }

        return new RoutePointDTO(name, this.location);
    }
}
