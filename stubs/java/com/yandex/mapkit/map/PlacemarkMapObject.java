// Stand-in for the Yandex MapKit map SDK (com.yandex.android:maps.mobile), which no registry serves.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;
import com.yandex.runtime.image.ImageProvider;

/** An icon at a point. */
public final class PlacemarkMapObject extends MapObject {

    private final Point geometry;
    private ImageProvider icon;
    private IconStyle iconStyle = new IconStyle();

    PlacemarkMapObject(Point geometry) {
        this.geometry = geometry;
    }

    public void setIcon(ImageProvider icon) {
        this.icon = icon;
    }

    public void setIconStyle(IconStyle iconStyle) {
        this.iconStyle = iconStyle;
    }

    @Override
    public String toString() {
        return "PlacemarkMapObject(" + geometry + ")";
    }
}
