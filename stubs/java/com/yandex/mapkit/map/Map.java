// Stand-in for the Yandex MapKit map SDK (com.yandex.android:maps.mobile), which no registry serves.
// No renderer: it keeps the camera and the map objects, and works out the visible area with the
// Web Mercator projection of 256-pixel tiles.
package com.yandex.mapkit.map;

import android.util.DisplayMetrics;
import android.view.View;
import com.yandex.mapkit.Animation;
import com.yandex.mapkit.geometry.BoundingBox;
import com.yandex.mapkit.geometry.Point;
import java.util.ArrayList;
import java.util.List;

public class Map {

    /** Told when a camera move has ended; completed is false when it was cut short. */
    public interface CameraCallback {
        void onMoveFinished(boolean completed);
    }

    private static final double TILE_SIZE = 256.0;
    private static final float MAX_ZOOM = 21.0f;
    private static final double MAX_LATITUDE = 85.05112878;

    private final View view;
    private final MapObjectCollection mapObjects = new MapObjectCollection();
    private final List<CameraListener> cameraListeners = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new Point(0.0, 0.0), 0.0f, 0.0f, 0.0f);
    private boolean rotateGesturesEnabled = true;
    private boolean scrollGesturesEnabled = true;
    private boolean tiltGesturesEnabled = true;
    private boolean zoomGesturesEnabled = true;

    /** The view gives the size of the shown area. */
    public Map(View view) {
        this.view = view;
    }

    public MapObjectCollection getMapObjects() {
        return mapObjects;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void move(CameraPosition position) {
        cameraPosition = position;
        notifyCameraListeners(true);
    }

    /**
     * With nothing drawn an animation takes no time: the listeners see the move start and finish
     * at once, then the callback, when there is one, hears that it completed.
     */
    public void move(CameraPosition position, Animation animation, CameraCallback callback) {
        cameraPosition = position;
        notifyCameraListeners(false);
        notifyCameraListeners(true);
        if (callback != null) {
            callback.onMoveFinished(true);
        }
    }

    /** A listener added twice is told once. */
    public void addCameraListener(CameraListener listener) {
        if (!cameraListeners.contains(listener)) {
            cameraListeners.add(listener);
        }
    }

    public void removeCameraListener(CameraListener listener) {
        cameraListeners.remove(listener);
    }

    private void notifyCameraListeners(boolean finished) {
        for (CameraListener listener : new ArrayList<>(cameraListeners)) {
            listener.onCameraPositionChanged(this, cameraPosition, CameraUpdateReason.APPLICATION, finished);
        }
    }

    /** The camera that shows the whole box as closely as the view allows, north up. */
    public CameraPosition cameraPosition(BoundingBox box) {
        double west = mercatorX(box.getSouthWest().getLongitude());
        double width = mercatorX(box.getNorthEast().getLongitude()) - west;
        if (width < 0.0) {
            // the box crosses the antimeridian
            width += 1.0;
        }
        double south = mercatorY(box.getSouthWest().getLatitude());
        double north = mercatorY(box.getNorthEast().getLatitude());
        double zoom = Math.min(log2(viewWidth() / (width * TILE_SIZE)), log2(viewHeight() / ((south - north) * TILE_SIZE)));
        float clampedZoom = (float) Math.max(0.0, Math.min(MAX_ZOOM, zoom));
        Point center = new Point(latitude((south + north) / 2.0), longitude(west + width / 2.0));
        return new CameraPosition(center, clampedZoom, 0.0f, 0.0f);
    }

    /** The corners of the view around the camera target at the camera's zoom. */
    public VisibleRegion getVisibleRegion() {
        double worldSize = TILE_SIZE * Math.pow(2.0, cameraPosition.getZoom());
        double halfWidth = viewWidth() / 2.0 / worldSize;
        double halfHeight = viewHeight() / 2.0 / worldSize;
        double x = mercatorX(cameraPosition.getTarget().getLongitude());
        double y = mercatorY(cameraPosition.getTarget().getLatitude());
        Point topLeft = new Point(latitude(y - halfHeight), longitude(x - halfWidth));
        Point bottomRight = new Point(latitude(y + halfHeight), longitude(x + halfWidth));
        return new VisibleRegion(topLeft, bottomRight);
    }

    public boolean isRotateGesturesEnabled() {
        return rotateGesturesEnabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }

    public boolean isScrollGesturesEnabled() {
        return scrollGesturesEnabled;
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        scrollGesturesEnabled = enabled;
    }

    public boolean isTiltGesturesEnabled() {
        return tiltGesturesEnabled;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        tiltGesturesEnabled = enabled;
    }

    public boolean isZoomGesturesEnabled() {
        return zoomGesturesEnabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGesturesEnabled = enabled;
    }

    /** Before layout the view has no size yet, so the screen's size is taken. */
    private double viewWidth() {
        DisplayMetrics metrics = view.getResources().getDisplayMetrics();
        return view.getWidth() > 0 ? view.getWidth() : metrics.widthPixels;
    }

    private double viewHeight() {
        DisplayMetrics metrics = view.getResources().getDisplayMetrics();
        return view.getHeight() > 0 ? view.getHeight() : metrics.heightPixels;
    }

    // x and y run from 0 to 1 across the world, x eastwards from the antimeridian, y southwards.
    private static double mercatorX(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude))));
        return 0.5 - Math.log((1.0 + sin) / (1.0 - sin)) / (4.0 * Math.PI);
    }

    private static double longitude(double x) {
        return x * 360.0 - 180.0;
    }

    private static double latitude(double y) {
        double clamped = Math.max(0.0, Math.min(1.0, y));
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1.0 - 2.0 * clamped))));
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2.0);
    }
}
