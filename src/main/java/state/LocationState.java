package state;

import android.location.Location;

/** The last location fix, and the one listener told of each new one. */
public final class LocationState {

    public interface Listener {
        void onNewLocation(Location location);
    }

    public Location location;
    public Listener listener;
}
