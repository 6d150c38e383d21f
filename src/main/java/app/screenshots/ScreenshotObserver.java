package app.screenshots;

import android.content.Context;

import app.location.LocationTracker;
import io.reactivex.rxjava3.core.Observable;

/**
 * Whether the app may read the device location, shared through the app component (localCache).
 * ordersSource answers once for each subscriber with the permission state at that moment, so an
 * order-tracking screen that subscribes in onResume sees a permission granted while it was away.
 */
public final class ScreenshotObserver {

    public final Observable<Boolean> ordersSource;

    public ScreenshotObserver(Context context) {
        ordersSource = Observable.fromCallable(() -> LocationTracker.hasLocationPermission(context));
    }
}
