package app.map.interactor;

import com.yandex.mapkit.map.CameraPosition;
import com.yandex.mapkit.map.CameraUpdateReason;
import com.yandex.mapkit.map.Map;

import route.RouteRepository;

/**
 * The home map's camera listener. When a move comes to rest, the interactor emits the camera's
 * target, which looks up the address there and reloads the nearby drivers.
 */
public final class CameraListener implements com.yandex.mapkit.map.CameraListener {
    public final RouteRepository interactor;

    public CameraListener(RouteRepository interactor) {
        this.interactor = interactor;
    }

    @Override
    public void onCameraPositionChanged(Map map, CameraPosition cameraPosition, CameraUpdateReason reason, boolean finished) {
        if (finished) {
            interactor.emitCameraTarget();
        }
    }
}
