package gpssettings;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;

import io.reactivex.rxjava3.core.Single;

/**
 * Asks Play services whether the device's location settings meet a request: true when they do,
 * false when they don't (the user is then asked to change them where Play services can ask) or
 * when Play services can't answer on this device; any other failure is the task's error.
 */
public final class LocationSettingsChecker {
    /** Request code of Play services' "turn on location" dialog. */
    public static final int REQUEST_CHANGE_SETTINGS = 1001;

    public final Activity activity;

    public LocationSettingsChecker(Activity activity) {
        this.activity = activity;
    }

    public Single<Boolean> check(LocationSettingsRequest request) {
        return Single.create(emitter -> LocationServices.getSettingsClient(activity)
                .checkLocationSettings(request)
                .addOnSuccessListener(response -> emitter.onSuccess(Boolean.TRUE))
                .addOnFailureListener(error -> {
                    if (error instanceof ResolvableApiException) {
                        try {
                            ((ResolvableApiException) error).startResolutionForResult(activity, REQUEST_CHANGE_SETTINGS);
                        } catch (IntentSender.SendIntentException e) {
                            emitter.onError(e);
                            return;
                        }
                    }
                    if (error instanceof ApiException) {
                        emitter.onSuccess(Boolean.FALSE);
                    } else {
                        emitter.onError(error);
                    }
                }));
    }
}
