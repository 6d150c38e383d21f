// Stand-in for the Yandex MapKit map SDK (com.yandex.android:maps.mobile), which no registry serves.
package com.yandex.mapkit;

/** Holds the API key and the one MapKit session of the process. */
public final class MapKitFactory {

    private static String apiKey;
    private static MapKit instance;

    private MapKitFactory() {
    }

    /** Called once at application start, before any map is shown. */
    public static synchronized void setApiKey(String key) {
        apiKey = key;
    }

    public static synchronized MapKit getInstance() {
        if (instance == null) {
            instance = new MapKit();
        }
        return instance;
    }
}
