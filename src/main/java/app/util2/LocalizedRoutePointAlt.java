package app.util2;

import android.content.Context;
import android.text.TextUtils;

import com.privatix.taxiritm.R;
import com.privatix.taxiritm.network.models.RoutePointDTO;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The first element of response.a gives the location and the name map; the second gives the route
 * whose points are folded into bounds.
 */
public final class LocalizedRoutePointAlt {

    public final LatLng location;
    public final J1.a_2 bounds;
    public HashMap names;

    public LocalizedRoutePointAlt(u4.c_2 response) {
        // LatLng expects latitude then longitude, so e is used as latitude and d as longitude.
        this.location = new LatLng(
                ((v4.g_2) ((u4.l_2) ((u4.b_2) Collections.unmodifiableList(response.a).get(0)).a).a).e,
                ((v4.g_2) ((u4.l_2) ((u4.b_2) Collections.unmodifiableList(response.a).get(0)).a).a).d);
        Map properties = Collections.unmodifiableMap(((u4.b_2) Collections.unmodifiableList(response.a).get(0)).b);
        if (properties != null) {
            this.names = new HashMap();
            Set entries = properties.entrySet();
            Iterator iterator = entries.iterator();

            while (iterator.hasNext()) {
                Map.Entry firstEntry = (Map.Entry) iterator.next();
                // Keys go in uncast, but toRoutePointDto looks them up by language String; each
                // value is stored as what h() returns.
                this.names.put(firstEntry.getKey(), ((A7.p_2) firstEntry.getValue()).h());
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

        // An empty or absent localized name falls back to "en"; if that key is absent too, the DTO
        // gets a null name.
        if (TextUtils.isEmpty(name)) {
            name = (String) this.names.get("en");
        }

        return new RoutePointDTO(name, this.location);
    }
}
