package app.view

import android.os.SystemClock
import android.view.View

/**
 * A click listener that runs action at most once per intervalMs: clicks that come sooner after the
 * last accepted one are dropped.
 */
fun View.setOnThrottleClickListener(action: () -> Unit, intervalMs: Long = 500L) {
    var lastClickAt = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (lastClickAt == 0L || now - lastClickAt >= intervalMs) {
            lastClickAt = now
            action()
        }
    }
}
