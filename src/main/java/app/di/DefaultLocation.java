/*
 * Holds a single public, shared LatLng constant for any caller.
 */
package app.di;

import com.google.android.gms.maps.model.LatLng;

public final class DefaultLocation {
    public static final LatLng MOSCOW_LOCATION = new LatLng(55.755825, 37.617711);
}
