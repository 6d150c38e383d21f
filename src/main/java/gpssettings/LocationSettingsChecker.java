package gpssettings;

import android.app.Activity;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;

import io.reactivex.rxjava3.core.Single;

/**
 * Asks Play services whether the device's location settings meet a request: true when they do;
 * otherwise the task's error (a ResolvableApiException when the user can change them).
 */
public final class LocationSettingsChecker {
    public final Activity activity;

    public LocationSettingsChecker(Activity activity) {
        this.activity = activity;
    }

    public Single<Boolean> check(LocationSettingsRequest request) {
        return Single.create(emitter -> LocationServices.getSettingsClient(activity)
                .checkLocationSettings(request)
                .addOnSuccessListener(response -> emitter.onSuccess(Boolean.TRUE))
                .addOnFailureListener(emitter::onError));
    }
}
