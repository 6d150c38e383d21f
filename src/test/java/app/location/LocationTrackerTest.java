package app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import state.LocationState;

/** Location tracking: the better of two fixes wins and each new one reaches the shared state. */
@RunWith(RobolectricTestRunner.class)
public class LocationTrackerTest {

    private static Location fix(String provider, long time, float accuracy) {
        Location location = new Location(provider);
        location.setTime(time);
        location.setAccuracy(accuracy);
        return location;
    }

    @Test
    public void newerOrMoreAccurateFixesWin() {
        Location last = fix("gps", 10_000, 50);
        assertTrue(LocationTracker.isBetterLocation(fix("gps", 1_000, 500), null));
        assertFalse(LocationTracker.isBetterLocation(null, last));
        assertTrue(LocationTracker.isBetterLocation(fix("network", 16_000, 900), last));
        assertFalse(LocationTracker.isBetterLocation(fix("gps", 4_000, 1), last));
        assertTrue(LocationTracker.isBetterLocation(fix("network", 9_000, 10), last));
        assertTrue(LocationTracker.isBetterLocation(fix("gps", 12_000, 200), last));
        assertFalse(LocationTracker.isBetterLocation(fix("network", 12_000, 200), last));
        assertFalse(LocationTracker.isBetterLocation(fix("gps", 12_000, 300), last));
    }

    @Test
    public void acceptedFixesReachTheStateAndTheCallbackOnce() {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LocationState state = new LocationState();
        List<Location> heard = new ArrayList<>();
        state.listener = heard::add;
        LocationTracker tracker = new LocationTracker(activity, state);
        List<Location> firsts = new ArrayList<>();

        Location stored = fix(LocationManager.GPS_PROVIDER, 5_000, 20);
        Shadows.shadowOf((LocationManager) activity.getSystemService(android.content.Context.LOCATION_SERVICE))
                .simulateLocation(stored);
        tracker.startLocationUpdates(firsts::add);
        assertTrue(tracker.isRequesting);

        Location newer = fix(LocationManager.GPS_PROVIDER, 20_000, 20);
        newer.setLatitude(55.75);
        newer.setLongitude(37.62);
        tracker.onLocationChanged(newer);
        tracker.onLocationChanged(fix(LocationManager.GPS_PROVIDER, 1_000, 20));

        assertEquals(1, firsts.size());
        assertSame(newer, state.location);
        assertSame(newer, heard.get(heard.size() - 1));
        assertSame(newer, tracker.getBestLastLocation());
        assertEquals(55.75, tracker.lastLatLng.latitude, 0.0);
        assertEquals(37.62, tracker.lastLatLng.longitude, 0.0);

        tracker.stopLocationUpdates();
        assertFalse(tracker.isRequesting);
    }

    @Test
    public void updatesStartWhenThePermissionIsGrantedAfterAFirstStart() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LocationState state = new LocationState();
        state.listener = location -> { };
        LocationTracker tracker = new LocationTracker(activity, state);
        tracker.startLocationUpdates(null);
        Shadows.shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        tracker.startLocationUpdates(null);

        Location fix = fix(LocationManager.GPS_PROVIDER, 5_000, 20);
        Shadows.shadowOf((LocationManager) activity.getSystemService(android.content.Context.LOCATION_SERVICE))
                .simulateLocation(fix);
        ShadowLooper.idleMainLooper();
        assertNotNull(state.location);
    }

    @Test
    public void withoutPermissionNothingIsRequested() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LocationTracker tracker = new LocationTracker(activity, new LocationState());
        assertFalse(LocationTracker.hasLocationPermission(activity));
        assertNull(tracker.getBestLastLocation());
    }
}
