package timing;

import android.os.SystemClock;

/**
 * Clock giving milliseconds since boot, deep sleep included, unaffected by wall-clock changes.
 */
public final class ElapsedRealtimeClock implements Clock {

    @Override
    public final long now() {
        return SystemClock.elapsedRealtime();
    }

}
