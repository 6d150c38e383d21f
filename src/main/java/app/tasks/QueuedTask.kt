/*
 * A Runnable that performs one of two deferred actions, chosen by callback. 0 delivers message as
 * a TaskResult to the TaskCallback stored as the key of a map entry. Any other value offers the
 * message Runnable to a DispatchQueue's queue, then drains that queue.
 */
package app.tasks

import androidx.lifecycle.DispatchQueue
import app.callback.TaskCallback
import app.callback.TaskResult

class QueuedTask(val queue: Any, val callback: Int, val message: Any?) : Runnable {
    override fun run() {
        when (callback) {
                 0 -> {
                    val entry = queue as Map.Entry<*, *>
                    val result = message as TaskResult?
                    (entry.key as TaskCallback).onResult(result)
                }

                else -> {
                    val dispatcherForTask = queue as DispatchQueue
                    val whenFinishedHandler = message as Runnable
                    // A rejected offer throws rather than dropping the runnable.
                    if (!dispatcherForTask.queue.offer(whenFinishedHandler)) {
                        throw IllegalStateException("cannot enqueue any more runnables".toString())
                    }
                    dispatcherForTask.drainQueue()
                }
            }
    }
}
