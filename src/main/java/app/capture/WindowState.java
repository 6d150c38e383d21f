package app.capture;

import android.app.Activity;

/**
 * The foreground activity as last found: when, its ActivityThread record (target), its name, and
 * whether it was handed in by the lifecycle callbacks (fixed) rather than found by reflection.
 */
public final class WindowState {
    public long timestamp;
    public final Object target;
    public Activity activity;
    public final String name;
    public final boolean fixed;
    public snapshots.RootSnapshot rootSnapshot;

    public WindowState(long timestamp, Object target, Activity activity, String name, boolean fixed) {
        this.timestamp = timestamp;
        this.target = target;
        this.activity = activity;
        this.name = name;
        this.fixed = fixed;
    }
}
