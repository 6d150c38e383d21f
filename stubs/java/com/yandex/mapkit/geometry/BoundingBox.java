// Stand-in for the Yandex MapKit map SDK (com.yandex.android:maps.mobile), which no registry serves.
package com.yandex.mapkit.geometry;

/** The box between a south-west and a north-east corner. */
public final class BoundingBox {

    private final Point southWest;
    private final Point northEast;

    public BoundingBox(Point southWest, Point northEast) {
        this.southWest = southWest;
        this.northEast = northEast;
    }

    public Point getSouthWest() {
        return southWest;
    }

    public Point getNorthEast() {
        return northEast;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof BoundingBox)) {
            return false;
        }
        BoundingBox box = (BoundingBox) other;
        return southWest.equals(box.southWest) && northEast.equals(box.northEast);
    }

    @Override
    public int hashCode() {
        return 31 * southWest.hashCode() + northEast.hashCode();
    }

    @Override
    public String toString() {
        return "BoundingBox(" + southWest + ", " + northEast + ")";
    }
}
