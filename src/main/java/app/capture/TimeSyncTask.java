package app.capture;

import android.os.SystemClock;

import java.util.HashMap;

import pro.userx.streaming.events.SystemEventStreamEvent;

/**
 * Takes one clock reading (network time where it is available, else the system clock), turns
 * clock synchronization on and, when asked to and a stream is open, records the reading in it.
 */
public final class TimeSyncTask implements Runnable {
    public final boolean recordInStream;

    public TimeSyncTask(boolean recordInStream) {
        this.recordInStream = recordInStream;
    }

    @Override
    public void run() {
        try {
            long wallClock = TrueTime.isInitialized() ? TrueTime.now().getTime() : System.currentTimeMillis();
            long tick = SystemClock.elapsedRealtime();
            ClockSync.offsetMillis.set(wallClock - tick);
            ClockSync.enabled.set(true);
            if (recordInStream && StreamingService.sessionName != null) {
                HashMap<String, String> attributes = new HashMap<>();
                attributes.put("time", String.valueOf(wallClock));
                StreamingService.pushEvent(new SystemEventStreamEvent(tick, "CLOCK_SYNC", attributes));
            }
        } catch (Exception e) {
            DebugLog.logThrowable("TimeSyncTask", e);
        }
    }
}
