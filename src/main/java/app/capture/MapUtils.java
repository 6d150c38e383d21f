package app.capture;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.TextureView;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The map views the app has handed the recorder. A map draws on its own surface, which a view
 * capture leaves blank, so its current picture is read from the map's texture view and painted
 * over its place in the capture.
 */
public final class MapUtils {
    public static int containerId;
    public static WeakReference googleMap;
    public static long mapId;
    public static boolean googleMapReady;
    public static WeakReference supportMapFragment;
    public static WeakReference googleMapView;
    public static final AtomicLong yandexMapId = new AtomicLong(0);
    public static final AtomicBoolean yandexMapReady = new AtomicBoolean(false);
    public static WeakReference yandexMapView;
    /** The last picture read from a map, and the one painted over the capture. */
    public static Bitmap lastSnapshot;
    public static Bitmap lastOverlay;

    private MapUtils() {
    }

    /** Paints the Google map inside root (its container or its map view) onto the capture. */
    public static void drawMapViews(View root, Canvas canvas) {
        if (!googleMapReady) {
            return;
        }
        Object mapView = googleMapView == null ? null : googleMapView.get();
        View map = mapView instanceof View ? (View) mapView : containerId > 0 ? root.findViewById(containerId) : null;
        drawMap(map, root, canvas);
    }

    /** Paints the Yandex map view, when it is ready and shown in this activity, onto the capture. */
    public static void drawYandexMap(Activity activity, Canvas canvas) {
        Object mapView = yandexMapView == null ? null : yandexMapView.get();
        if (!yandexMapReady.get() || !(mapView instanceof View) || ((View) mapView).getContext() != activity) {
            return;
        }
        drawMap((View) mapView, activity.getWindow().getDecorView(), canvas);
    }

    private static void drawMap(View map, View root, Canvas canvas) {
        if (map == null || !map.isShown()) {
            return;
        }
        View surface = ViewUtils.findViewOfClass(map, TextureView.class);
        if (!(surface instanceof TextureView) || !((TextureView) surface).isAvailable()) {
            return;
        }
        Bitmap picture = ((TextureView) surface).getBitmap();
        if (picture == null) {
            return;
        }
        lastSnapshot = picture;
        int[] rootAt = new int[2];
        int[] mapAt = new int[2];
        root.getLocationOnScreen(rootAt);
        surface.getLocationOnScreen(mapAt);
        canvas.drawBitmap(picture, mapAt[0] - rootAt[0], mapAt[1] - rootAt[1], null);
        lastOverlay = picture;
    }
}
