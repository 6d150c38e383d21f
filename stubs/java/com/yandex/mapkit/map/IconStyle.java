// Stand-in for the Yandex MapKit map SDK (com.yandex.android:maps.mobile), which no registry serves.
package com.yandex.mapkit.map;

import android.graphics.PointF;

/** How a placemark's icon sits on its point: the anchor as a fraction of the icon, and its scale. */
public final class IconStyle {

    private PointF anchor;
    private float scale = 1.0f;

    public void setAnchor(PointF anchor) {
        this.anchor = anchor;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }
}
