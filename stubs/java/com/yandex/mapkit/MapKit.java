// Stand-in for the Yandex MapKit map SDK (com.yandex.android:maps.mobile), which no registry serves.
package com.yandex.mapkit;

/** The map library's session; views use it between onStart and onStop. */
public final class MapKit {

    MapKit() {
    }

    /** Nothing is loaded or rendered, so starting and stopping have nothing to do. */
    public void onStart() {
    }

    public void onStop() {
    }
}
