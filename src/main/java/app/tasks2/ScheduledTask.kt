/*
 * A named task base with settable parent queue and scheduled time fields, the latter starting at
 * -1, whose subclasses supply getNextDelay.
 */
package app.tasks2

import okhttp3.internal.concurrent.TaskQueue as ScreenshotObserver

abstract class ScheduledTask(val name: String, val periodic: Boolean) {

    @JvmField
    var parent: ScreenshotObserver? = null
    @JvmField
    var scheduledTime = -1L

    final override fun toString(): String {
        return name
    }

    abstract fun getNextDelay(): Long
}
