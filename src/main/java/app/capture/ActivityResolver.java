/*
 * Finds the activity currently in the foreground. It first reuses a cached capture, and otherwise
 * reads the framework's internal activity thread through ReflectionUtil. The cache lives in the
 * static field cached and is refreshed each time a live record is confirmed. The fallback scan
 * replaces it with the first unpaused activity it accepts. Every failure is swallowed, so callers
 * get either an activity or null.
 */
package app.capture;

import android.app.Activity;
import android.os.SystemClock;

import java.lang.reflect.Method;
import java.util.Map;

public final class ActivityResolver {
    /**
     * Last accepted activity together with its framework record (target), capture time and a fixed
     * flag; a fixed entry is reused without checking the record's paused state.
     */
    public static WindowState cached;
    /**
     * Last reported window, read by the scan to skip an activity it saw under the same name within
     * 300 ms.
     */
    public static WindowState previous;
    public static String activityName;

    @SuppressWarnings("unchecked")
    public static Activity findActivity() {
        // check if we already captured the activity
        try {
            if (cached != null) {
                final Object object = cached.target;
                if (cached.fixed || object != null) {
                    // activity captured in the last 50 ms is reused as is
                    if (Math.abs((System.currentTimeMillis() - cached.timestamp)) < 50) {
                        SystemClock.elapsedRealtime();
                        return cached.activity;
                    }
                    // ensure the activity still is not paused
                    if (cached.fixed || !((boolean) ReflectionUtil.getFieldValue(object, "paused"))) {
                        cached.timestamp = System.currentTimeMillis();
                        SystemClock.elapsedRealtime();
                        return cached.activity;
                    }
                }
                // Reached when the record is gone or the activity is paused, so the scan below
                // starts from an empty cache.
                cached = null;
            }
        } catch (final Throwable ignore) {
        }

        // alternate way
        try {
            final Class<?> activityThreadClass;
            activityThreadClass = ReflectionUtil.findClass("android.app.ActivityThread");
            final Method currentActivityThreadMethod = ReflectionUtil.findMethod(activityThreadClass, "currentActivityThread");
            final Object activityThread = currentActivityThreadMethod.invoke(null, (Object[]) null);
            // mActivities maps tokens to activity records; when several are unpaused, the map's
            // iteration order decides which one wins.
            final Map<Object, Object> activities = (Map<Object, Object>) ReflectionUtil.getFieldValue(activityThread, "mActivities");
            if (activities != null && !activities.isEmpty()) {
                for (final Object record : activities.values()) {
                    final boolean paused = (boolean) ReflectionUtil.getFieldValue(record, "paused");
                    if (!paused) {
                        final Activity activity = (Activity) ReflectionUtil.getFieldValue(record, "activity");
                        // If previous names the same activity and is under 300 ms old, the record
                        // is skipped; for example, one stamped 120 ms ago is passed over, while at
                        // 300 ms it is taken again.
                        if (activity != null && (previous == null || !AppInfo.isSame(previous.name, activity.toString()) || System.currentTimeMillis() - previous.timestamp >= 300)) {
                            SystemClock.elapsedRealtime();
                            cached = new WindowState(System.currentTimeMillis(), record, activity, activity.toString(), false);
                            DebugLog.logDebugInfo("ActivityService", "activity found " + activity);
                            return activity;
                        }
                    }
                }
            }
        } catch (final Throwable ignore) {
        }
        return null;
    }
}
