/*
 * Implements MeasurementApi by forwarding each call to an F0_2 bridge, the only state, shared by
 * all calls. Every method hands bridge.b a newly built task object carrying the bridge and the
 * call's arguments. Query methods also pass a fresh P_2 holder, then read a bundle from it with
 * p1; all but getUserProperties pass that bundle with the expected class to P_2.q1 and cast the
 * result. generateId, the two property queries and getMaxUserProperties replace a null or empty
 * result with a fallback, while the String getters return the cast result without one. Void
 * methods return right after handing over their task.
 */
package measurement;

import app.analytics.MeasurementApi;

import android.os.BaseBundle;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.F0_2;
import com.google.android.gms.internal.measurement.P_2;
import com.google.android.gms.internal.measurement.f0_2;
import com.google.android.gms.internal.measurement.g0_2;
import com.google.android.gms.internal.measurement.h0_2;
import com.google.android.gms.internal.measurement.k0_2;
import com.google.android.gms.internal.measurement.l0_2;
import com.google.android.gms.internal.measurement.m0_2;
import com.google.android.gms.internal.measurement.n0_2;
import com.google.android.gms.internal.measurement.o0_2;
import com.google.android.gms.internal.measurement.p0_2;
import com.google.android.gms.internal.measurement.q0_2;
import com.google.android.gms.internal.measurement.r0_2;
import com.google.android.gms.internal.measurement.u0_2;
import com.google.android.gms.internal.measurement.w0_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class AppMeasurementAdapter implements MeasurementApi {

    public final F0_2 bridge;

    public AppMeasurementAdapter(F0_2 bridge) {
        this.bridge = bridge;
    }

    @Override
    public final long generateId() {
        F0_2 bridge = this.bridge;
        // getClass() on a null bridge throws NullPointerException before any holder is built;
        // every method opens this way.
        bridge.getClass();
        P_2 resultHolder = new P_2();
        bridge.b(new o0_2(bridge, resultHolder));
        // The argument given to p1 differs per method: 500 here and in most String getters, 50 in
        // getGmpAppId, 5000 in both property queries and 10000 in getMaxUserProperties.
        Long id = (Long) P_2.q1(resultHolder.p1(500L), Long.class);
        // Without an answer in time, an id is generated locally.
        if (id == null) {
            long time = System.nanoTime();
            bridge.b.getClass();
            // The seed XORs nanoTime with currentTimeMillis; bridge.f is incremented first and its
            // new value added to nextLong, and the sum wraps on long overflow.
            id = new Random(time ^ System.currentTimeMillis())
                    .nextLong() + ++bridge.f;
        }
        return id;
    }

    @Override
    public final String getAppInstanceId() {
        F0_2 bridge = this.bridge;
        bridge.getClass();
        P_2 resultHolder = new P_2();
        bridge.b(new q0_2(bridge, resultHolder));
        // The cast String is returned as is, so a null result reaches the caller.
        return (String) P_2.q1(resultHolder.p1(500L), String.class);
    }

    @Override
    public final String getGmpAppId() {
        F0_2 bridge = this.bridge;
        bridge.getClass();
        P_2 resultHolder = new P_2();
        bridge.b(new n0_2(bridge, resultHolder));
        // Passes 50 to p1, a tenth of what the other String getters pass.
        return (String) P_2.q1(resultHolder.p1(50L), String.class);
    }

    @Override
    public final String getAppId() {
        F0_2 bridge = this.bridge;
        bridge.getClass();
        P_2 resultHolder = new P_2();
        bridge.b(new p0_2(bridge, resultHolder));
        return (String) P_2.q1(resultHolder.p1(500L), String.class);
    }

    @Override
    public final String getCurrentScreenName() {
        F0_2 bridge = this.bridge;
        bridge.getClass();
        P_2 resultHolder = new P_2();
        bridge.b(new m0_2(bridge, resultHolder));
        return (String) P_2.q1(resultHolder.p1(500L), String.class);
    }

    @Override
    public final List getConditionalUserProperties(String origin,
                                                   String propertyName) {
        F0_2 bridge = this.bridge;
        bridge.getClass();
        P_2 resultHolder = new P_2();
        bridge.b(
                new h0_2(bridge, origin, propertyName, resultHolder));
        List result =
                (List) P_2.q1(resultHolder.p1(5000L), List.class);
        // A null result becomes the immutable Collections.emptyList(), so callers cannot add to
        // it; a non-null list is returned as is.
        return result == null ? Collections.emptyList() : result;
    }

    @Override
    public final Map getUserProperties(String origin,
                                       String propertyName,
                                       boolean includeInternal) {
        F0_2 bridge = this.bridge;
        bridge.getClass();
        P_2 resultHolder = new P_2();
        bridge.b(
                new r0_2(bridge, origin, propertyName, includeInternal, resultHolder));
        // The bundle is used directly here, without P_2.q1.
        BaseBundle bundle = resultHolder.p1(5000L);
        Map result;
        // Null and empty bundles both give the immutable Collections.emptyMap().
        if (bundle == null || bundle.size() == 0) {
            result = Collections.emptyMap();
        } else {
            // Sized to the whole bundle, though filtered entries leave it smaller; e.g. {a: 1.5,
            // b: true, c: "x", d: 3 as int} yields {a: 1.5, c: "x"}, since Boolean and Integer
            // values are dropped.
            Map map = new HashMap(bundle.size());
            result = map;
            Iterator iterator = bundle.keySet().iterator();
            // Only double, long and string values are passed on.
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                Object value = bundle.get(key);
                if (value instanceof Double || value instanceof Long ||
                        value instanceof String) {
                    result.put(key, value);
                }
            }
        }
        return result;
    }

    @Override
    public final void setConsent(Bundle consent) {
        F0_2 bridge = this.bridge;
        bridge.getClass();
        // Returns without waiting for the consent task to run.
        bridge.b(new f0_2(bridge, consent));
    }

    @Override
    public final void logEvent(String origin, String eventName, Bundle params) {
        F0_2 bridge = this.bridge;
        bridge.getClass();
        // No result is awaited; the trailing true is fixed for every event logged here.
        bridge.b(new w0_2(bridge, origin, eventName, params, true));
    }

    @Override
    public final void resetData(String origin) {
        F0_2 bridge = this.bridge;
        bridge.getClass();
        // Returns right after handing over the task; nothing is awaited.
        bridge.b(new k0_2(bridge, origin));
    }

    @Override
    public final void clearConditionalUserProperty(String origin,
                                                   String eventName,
                                                   Bundle params) {
        F0_2 bridge = this.bridge;
        bridge.getClass();
        // Same hand-off pattern with no result holder, so nothing is returned.
        bridge.b(new g0_2(bridge, origin, eventName, params));
    }

    @Override
    public final void setUserId(String id) {
        F0_2 bridge = this.bridge;
        bridge.getClass();
        // The id is passed along unchanged, null included.
        bridge.b(new l0_2(bridge, id));
    }

    @Override
    public final int getMaxUserProperties(String origin) {
        F0_2 bridge = this.bridge;
        bridge.getClass();
        P_2 resultHolder = new P_2();
        bridge.b(new u0_2(bridge, origin, resultHolder));
        Integer result =
                (Integer) P_2.q1(resultHolder.p1(10000L), Integer.class);
        // A null result defaults to 25; otherwise the Integer is unboxed.
        return result == null ? 25 : result.intValue();
    }

}
