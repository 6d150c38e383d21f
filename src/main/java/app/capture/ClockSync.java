package app.capture;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Ties the session's ticks (elapsedRealtime) to wall-clock time, so the server can place the
 * recorded events in time; TimeSyncTask takes the reading and turns synchronization on.
 */
public final class ClockSync {
    public static final AtomicBoolean enabled = new AtomicBoolean(false);
    /** Wall-clock time minus elapsedRealtime at the last reading. */
    public static final AtomicLong offsetMillis = new AtomicLong(0);

    private ClockSync() {
    }

    public static void disableClockSynchronization() {
        enabled.set(false);
    }
}
