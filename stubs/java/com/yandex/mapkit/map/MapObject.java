// Stand-in for the Yandex MapKit map SDK (com.yandex.android:maps.mobile), which no registry serves.
package com.yandex.mapkit.map;

/** Anything placed on the map: a placemark, a line or a collection of them. */
public abstract class MapObject {

    private boolean draggable;

    MapObject() {
    }

    public boolean isDraggable() {
        return draggable;
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }
}
