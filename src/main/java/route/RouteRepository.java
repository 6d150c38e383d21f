package route;

import com.google.android.gms.maps.model.LatLng;
import com.privatix.taxiritm.data.domain.models.order.Driver;
import com.renvorix.taxiritm.uikit.views.PinScreenOverlayLayout;
import com.yandex.mapkit.mapview.MapView;

import app.location.LocationTracker;
import io.reactivex.rxjava3.core.Observable;

/**
 * The map of the order screens: its camera, the pickup and finish markers, the route line, the
 * nearby drivers and the user's location. MapInteractor is the implementation.
 */
public interface RouteRepository {

    void attachMapView(MapView mapView);

    void onStart();

    void onStop2();

    void clear();

    void fitBounds(LatLng... points);

    void fitRoute(LatLng... points);

    void emitCameraTarget();

    Observable<?> getCameraMoving();

    LocationTracker getUserLocation();

    void hideOrderPanel();

    boolean isTracking();

    void stopTracking();

    void loadNearbyDrivers(boolean force);

    void showDrivers(Driver... drivers);

    void showStartMarker(LatLng point);

    void removeStartMarker();

    void showFinishMarker(LatLng point);

    void removeFinishMarker();

    void showRoute(LatLng from, LatLng to);

    void removeRouteLine();

    void zoomIn();

    void zoomOut();

    void setZoom(float zoom);

    void moveCameraTo(LatLng point, boolean animated);

    void moveCameraToUserLocation(boolean animated);

    /** The camera to a point, as moveCameraTo (the name the order confirmation calls). */
    default void moveCamera(LatLng point, boolean animated) {
        moveCameraTo(point, animated);
    }

    /** After an order is confirmed: the drivers near the new point are loaded again. */
    default void refresh() {
        loadNearbyDrivers(true);
    }

    /** The locate button: the camera goes to the user and follows them; emits whether it follows. */
    Observable<Boolean> locateMe();

    void moveToPickup();

    void setAutoFollow(boolean follow);

    void setPinOverlay(PinScreenOverlayLayout overlay);
}
