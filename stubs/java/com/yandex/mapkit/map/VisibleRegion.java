// Stand-in for the Yandex MapKit map SDK (com.yandex.android:maps.mobile), which no registry serves.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;

/** The corners of the area the map view shows. */
public final class VisibleRegion {

    private final Point topLeft;
    private final Point bottomRight;

    public VisibleRegion(Point topLeft, Point bottomRight) {
        this.topLeft = topLeft;
        this.bottomRight = bottomRight;
    }

    public Point getTopLeft() {
        return topLeft;
    }

    public Point getBottomRight() {
        return bottomRight;
    }

    @Override
    public String toString() {
        return "VisibleRegion(" + topLeft + ", " + bottomRight + ")";
    }
}
