// Stand-in for the Yandex MapKit map SDK (com.yandex.android:maps.mobile), which no registry serves.
package com.yandex.mapkit.mapview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.yandex.mapkit.map.Map;

/**
 * The view that shows a map; it draws no map, only a plain land-coloured placeholder where the map
 * would be, and keeps its Map's camera and objects.
 */
public class MapView extends FrameLayout {

    private static final int PLACEHOLDER_COLOR = 0xFFDDE8D0;

    private final Map map = new Map(this);

    public MapView(Context context) {
        super(context);
        setBackgroundColor(PLACEHOLDER_COLOR);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(PLACEHOLDER_COLOR);
    }

    public Map getMap() {
        return map;
    }

    /** Nothing is rendered, so there is nothing to start. */
    public void onStart() {
    }

    public void onStop() {
    }
}
