package state;

import android.location.Location;

import androidx.annotation.Nullable;

/**
 * The user's current location, shared through the app component: LocationTracker writes each new
 * fix here and passes it to the listener.
 */
public final class LocationState {

    public interface Listener {
        void onNewLocation(Location location);
    }

    @Nullable
    public Location location;

    // Set once the user has left the active order from its notification (LeaveReceiver).
    public boolean isLeaving;

    // Replaced by whoever follows the location; until then new fixes are only stored.
    public Listener listener = location -> { };
}
