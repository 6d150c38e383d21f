package ui.base;

import android.view.View;
import android.view.ViewConfiguration;

/**
 * Drops clicks too close to the last accepted one; if the double-tap timeout is 300 ms, clicks at
 * 1000 and 1200 ms fire only once.
 */
public abstract class SafeClickListener implements View.OnClickListener {
    public static final int NONE = 0;
    /** NONE under the name the price card's binding reads. */
    public static final int clickDelay = NONE;
    // The interval the data-binding click adapters pass: none set, so the double-tap timeout applies.
    public static final int clickInterval = NONE;
    public static final long doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout();
    public long lastClickTime;
    public long intervalOverride;

    public SafeClickListener() {
        // A zero start time lets the first click always pass.
        lastClickTime = 0L;
        intervalOverride = -1L;
    }

    @Override
    public final void onClick(View v) {
        long currentClickTime = System.currentTimeMillis();
        // If you did not set a custom interval then use the system default
        if (intervalOverride > NONE && (currentClickTime - lastClickTime) > intervalOverride) {
            lastClickTime = currentClickTime;
            onSafeClick(v);
        } else if (intervalOverride > NONE) {
            // A custom interval that has not passed drops the click, also past the double-tap timeout.
            return;
        } else if ((currentClickTime - lastClickTime) > doubleTapTimeout) {
            lastClickTime = currentClickTime;
            onSafeClick(v);
        }
    }

    public abstract void onSafeClick(View v);

    // Leaves both timestamps at zero.
    public SafeClickListener(int i) {
    }
}
