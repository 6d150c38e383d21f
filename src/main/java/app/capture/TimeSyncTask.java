package app.capture;

import android.os.SystemClock;

import java.util.HashMap;

import pro.userx.streaming.events.SystemEventStreamEvent;

/**
 * Reads the clock offset (network time where it is available, else the system clock) and, while
 * clock synchronization stays on, records it in the session every ten seconds.
 */
public final class TimeSyncTask implements Runnable {
    private static final long PERIOD_MS = 10000L;
    public final boolean repeat;

    public TimeSyncTask(boolean repeat) {
        this.repeat = repeat;
    }

    @Override
    public void run() {
        ClockSync.enabled.set(true);
        try {
            do {
                long wallClock = TrueTime.isInitialized() ? TrueTime.now().getTime() : System.currentTimeMillis();
                long tick = SystemClock.elapsedRealtime();
                ClockSync.offsetMillis.set(wallClock - tick);
                if (StreamingService.sessionName != null) {
                    HashMap<String, String> attributes = new HashMap<>();
                    attributes.put("time", String.valueOf(wallClock));
                    StreamingService.pushEvent(new SystemEventStreamEvent(tick, "CLOCK_SYNC", attributes));
                }
                if (repeat) {
                    Thread.sleep(PERIOD_MS);
                }
            } while (repeat && ClockSync.enabled.get());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (Exception e) {
            DebugLog.logThrowable("TimeSyncTask", e);
        }
    }
}
