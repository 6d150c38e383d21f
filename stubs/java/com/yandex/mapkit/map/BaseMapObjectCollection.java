// Stand-in for the Yandex MapKit map SDK (com.yandex.android:maps.mobile), which no registry serves.
package com.yandex.mapkit.map;

import java.util.ArrayList;
import java.util.List;

/** Holds map objects, nested collections among them. */
public abstract class BaseMapObjectCollection extends MapObject {

    final List<MapObject> objects = new ArrayList<>();

    BaseMapObjectCollection() {
    }

    /** Takes the object off the map; an object held elsewhere is left alone. */
    public void remove(MapObject mapObject) {
        objects.remove(mapObject);
    }

    /** Takes every object off, nested collections included. */
    public void clear() {
        objects.clear();
    }
}
