package app.geo;

import com.google.android.gms.maps.model.LatLng;

/**
 * Points on the sphere around a map position. MapInteractor.fitBounds adds two of them, north-east
 * and south-west of a route's center, so a short route is not shown closer than that distance.
 */
public final class DateFormatter {
    // The code gives no distance; half a kilometre keeps a street-level view around the center.
    public static final double OFFSET_METERS = 500.0d;
    public static final double EARTH_RADIUS_METERS = 6371009.0d;

    private DateFormatter() {
    }

    /** The point OFFSET_METERS away from from, towards heading (degrees clockwise from north). */
    public static LatLng offset(LatLng from, double heading) {
        double angularDistance = OFFSET_METERS / EARTH_RADIUS_METERS;
        double bearing = Math.toRadians(heading);
        double latitude = Math.toRadians(from.latitude);
        double longitude = Math.toRadians(from.longitude);
        double sinLatitude = Math.sin(latitude) * Math.cos(angularDistance)
                + Math.cos(latitude) * Math.sin(angularDistance) * Math.cos(bearing);
        double toLatitude = Math.asin(sinLatitude);
        double toLongitude = longitude + Math.atan2(Math.sin(bearing) * Math.sin(angularDistance) * Math.cos(latitude),
                Math.cos(angularDistance) - Math.sin(latitude) * sinLatitude);
        return new LatLng(Math.toDegrees(toLatitude), Math.toDegrees(toLongitude));
    }
}
