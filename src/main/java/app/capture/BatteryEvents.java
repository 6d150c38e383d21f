/*
 * Sends a battery-level system event to the streaming service, but only while an activity can be
 * resolved; otherwise the reading is dropped.
 */
package app.capture;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import pro.userx.streaming.events.SystemEventStreamEvent;

public final class BatteryEvents {
    public static final AtomicLong lastEventTime = new AtomicLong(0);
    public static final AtomicBoolean reported = new AtomicBoolean(false);

    public static void publishBatteryLevel(int level) {
        if (ActivityResolver.findActivity() != null) {
            HashMap<String, String> metadata = new HashMap<>();
            metadata.put("level", String.valueOf(level));
            // The charging state is not known here, so every event carries the fixed value UNKNOWN
            // alongside the level.
            metadata.put("state", "UNKNOWN");

            // The timestamp comes from the monotonic clock since boot, so wall-clock changes do
            // not reorder events.
            StreamingService.pushEvent(new SystemEventStreamEvent(SystemClock.elapsedRealtime(), "BATTERY_STATUS", metadata));
        }
    }
}
