// Stand-in for the Yandex MapKit map SDK (com.yandex.android:maps.mobile), which no registry serves.
package com.yandex.mapkit.geometry;

public final class BoundingBoxHelper {

    private BoundingBoxHelper() {
    }

    /** The smallest box holding every point of the line; the line must have a point. */
    public static BoundingBox getBounds(Polyline polyline) {
        if (polyline.getPoints().isEmpty()) {
            throw new IllegalArgumentException("polyline has no points");
        }
        double south = Double.POSITIVE_INFINITY;
        double west = Double.POSITIVE_INFINITY;
        double north = Double.NEGATIVE_INFINITY;
        double east = Double.NEGATIVE_INFINITY;
        for (Point point : polyline.getPoints()) {
            south = Math.min(south, point.getLatitude());
            north = Math.max(north, point.getLatitude());
            west = Math.min(west, point.getLongitude());
            east = Math.max(east, point.getLongitude());
        }
        return new BoundingBox(new Point(south, west), new Point(north, east));
    }
}
