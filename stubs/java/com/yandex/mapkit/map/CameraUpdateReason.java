// Stand-in for the Yandex MapKit map SDK (com.yandex.android:maps.mobile), which no registry serves.
package com.yandex.mapkit.map;

/** Who moved the camera: the user's gestures or the application's own move calls. */
public enum CameraUpdateReason {
    GESTURES,
    APPLICATION
}
