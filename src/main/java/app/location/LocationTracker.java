/*
 * Tracks the device location through the platform LocationManager. startLocationUpdates registers
 * this listener on every provider and replays each provider's last known fix. onLocationChanged
 * keeps only the fixes that isBetterLocation prefers, and stopLocationUpdates unregisters.
 * Accepted fixes are stored in lastLocation and lastLatLng and, when they differ from the one in
 * the shared LocationState, are published there and to its listener.
 */
package app.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import state.LocationState;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import timber.log.Timber;

public final class LocationTracker implements LocationListener {

    public final LocationManager locationManager;
    public final LocationState locationState;
    public final Context context;
    @Nullable
    public LocationCallback callback;
    /**
     * Set by a permitted startLocationUpdates and cleared by stopLocationUpdates; while it is set,
     * a second start does not register again.
     */
    public boolean isRequesting = false;

    public LocationTracker(FragmentActivity context, LocationState locationState) {
        this.context = context;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        this.locationState = locationState;
    }

    @Nullable
    public Location lastLocation; // The last location we've got
    public LatLng lastLatLng;

    public interface LocationCallback {
        void onLocationUpdate(Location loc);
    }

    public static boolean hasLocationPermission(Context context) {
        // A result of 0 is PERMISSION_GRANTED, and both fine and coarse must be granted, so coarse
        // alone yields false.
        boolean hasPermissions = ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0
                && ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0;
        Timber.d("all location permissions granted: %s", hasPermissions);
        return hasPermissions;
    }

    public static boolean isBetterLocation(@Nullable Location testLocation, @Nullable Location lastLocation) {
        if (lastLocation == null) {
            // A new location is always better than no location
            return true;
        }

        if (testLocation == null) {
            // Without a new location the old one is kept
            return false;
        }

        // Check whether the new location fix is newer or older
        final long FIVE_SECONDS = 5 * 1000;
        // Fix times are in milliseconds. A fix 7000 ms newer wins at once and one 7000 ms older
        // loses at once, whatever their accuracy.
        final long timeDelta = testLocation.getTime() - lastLocation.getTime();
        final boolean isSignificantlyNewer = timeDelta > FIVE_SECONDS;
        final boolean isSignificantlyOlder = timeDelta < -FIVE_SECONDS;
        final boolean isNewer = timeDelta > 0;

        // If it's been more than five seconds since the current location, use the new location
        if (isSignificantlyNewer) {
            return true;
            // If the new location is more than five seconds older, it must be worse
        } else if (isSignificantlyOlder) {
            return false;
        }

        // Check whether the new location fix is more or less accurate
        final int accuracyDelta = (int) (testLocation.getAccuracy() - lastLocation.getAccuracy());
        final boolean isLessAccurate = accuracyDelta > 0;
        final boolean isMoreAccurate = accuracyDelta < 0;
        final boolean isSignificantlyLessAccurate = accuracyDelta > 200;

        // Check if the old and new location are from the same provider
        final boolean isFromSameProvider = testLocation.getProvider() == null ? lastLocation.getProvider() == null
                : testLocation.getProvider().equals(lastLocation.getProvider());

        // Determine location quality using a combination of timeliness and accuracy
        if (isMoreAccurate) {
            return true;
        } else if (isNewer && !isLessAccurate) {
            return true;
        }
        // Example: a fix 3 s newer at 50 against 20 gives a delta of 30. It is less accurate but
        // not by more than 200, so it wins only if both fixes come from the same provider; at 250
        // the delta of 230 makes it lose.
        return isNewer && !isSignificantlyLessAccurate && isFromSameProvider;
    }

    @Nullable
    public Location getBestLastLocation() {
        if (!hasLocationPermission(context)) {
            return null;
        }
        // Only the GPS provider's cached fix is compared; if it and lastLocation are both null,
        // the result is null.
        final Location newLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (isBetterLocation(newLocation, lastLocation)) {
            return newLocation;
        } else {
            return lastLocation;
        }
    }

    /**
     * Requests location updates from all providers.
     */
    @SuppressLint("MissingPermission")
    public void startLocationUpdates(@Nullable LocationCallback callback) {
        // The callback is replaced even when updates already run, so a later call swaps it without
        // registering again.
        this.callback = callback;
        if (isRequesting) {
            return;
        }
        if (hasLocationPermission(context)) {
            // Without permission nothing is registered and isRequesting stays false, so a later
            // call can try again.
            isRequesting = true;
            List<String> providers = locationManager.getAllProviders();
            for (String provider : providers) {
                locationManager.requestLocationUpdates(provider, 0, 0, this);
                Location lastLocation = locationManager.getLastKnownLocation(provider);
                Timber.d("last known location: %s" ,lastLocation);
                // Cached fixes go through the same filter as live ones, so a position can be known
                // before the first live update.
                if(lastLocation!=null)
                onLocationChanged(lastLocation);
            }
        }
    }

    public void stopLocationUpdates() {
        if (isRequesting && locationManager != null) {
            locationManager.removeUpdates(this);
            isRequesting = false;
        }
    }

    @Override
    public void onLocationChanged(Location loc) {
        if (isBetterLocation(loc, lastLocation)) {
            // The callback runs only for the first accepted fix, because lastLocation is set right
            // after it.
            if (lastLocation == null && callback != null) { // update current location only once
                callback.onLocationUpdate(loc);
            }
            lastLocation = loc;
            lastLatLng = new LatLng(loc.getLatitude(), loc.getLongitude());
            // The shared state and its listener are touched only when the fix differs from the
            // stored one by equals.
            if (!loc.equals(locationState.location)) {
                locationState.location = loc;
                locationState.listener.onNewLocation(loc);
            }
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    @SuppressLint("MissingPermission")
    public void onProviderEnabled(String provider) {
        if (hasLocationPermission(context)) {
            // A re-enabled provider is registered with the same zero interval and distance, but
            // only while permission is held.
            locationManager.requestLocationUpdates(provider, 0, 0, this);
        }
    }

    @Override
    public void onProviderDisabled(String provider) {

    }


}
