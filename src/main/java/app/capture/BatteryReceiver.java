package app.capture;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.SystemClock;

/**
 * Records the battery level in the session when it changes, at most once a minute.
 */
public final class BatteryReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        long now = SystemClock.elapsedRealtime();
        if (level >= 0 && now - BatteryEvents.lastEventTime.get() >= 60000L) {
            BatteryEvents.lastEventTime.set(now);
            BatteryEvents.publishBatteryLevel(level);
        }
    }
}
