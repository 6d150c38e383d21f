package streams

import okio.Timeout

import java.io.IOException
import java.io.InterruptedIOException
import java.util.concurrent.TimeUnit

@Suppress("JoinDeclarationAndAssignment")
open class AsyncTimeout : Timeout() {


    var next: AsyncTimeout? = null

    /** If scheduled, this is when to time out. */
    var timeoutAt: Long = 0

    /**
     * Each enter must be paired with one exit; entering again while queued throws. With neither
     * timeout nor deadline the node is never queued, so exit returns false.
     */
    fun enter() {
        if (inQueue) throw IllegalStateException("Unbalanced enter/exit")
        val timeoutNanos = timeoutNanos()
        val hasDeadline = hasDeadline()
        if (timeoutNanos == 0L && !hasDeadline) {
            return  // No timeout and no deadline? Don't bother with the queue.
        }
        inQueue = true
        synchronized(AsyncTimeout::class.java) {
            // The first scheduled timeout creates the queue head and starts the watchdog.
            if (head == null) {
                head = AsyncTimeout()
                val thread = Watchdog("Okio Watchdog")
                // Daemon, so the watchdog never keeps the JVM alive on its own.
                thread.isDaemon = true
                thread.start()
            }

            val now = System.nanoTime()
            if (timeoutNanos != 0L && hasDeadline) {
                // The earlier limit wins: a 5 s timeout with a deadline 2 s away gives now + 2 s.
                timeoutAt = now + Math.min(timeoutNanos, deadlineNanoTime() - now)
            } else if (timeoutNanos != 0L) {
                timeoutAt = now + timeoutNanos
            } else if (hasDeadline) {
                timeoutAt = deadlineNanoTime()
            } else {
                throw AssertionError()
            }

            // Insert the node so that the queue stays ordered by the soonest timeout first.
            val remainingNanos = timeoutAt - now
            var prev = head!!
            while (true) {
                val following = prev.next
                // Times are compared as offsets from now, which stays correct if nanoTime wraps. A
                // node with an equal timeout is placed after existing ones.
                if (following == null || remainingNanos < following.timeoutAt - now) {
                    break
                }
                prev = following
            }
            next = prev.next
            prev.next = this
            if (prev === head) {
                // The new node is now the soonest one: wake up the watchdog.
                (AsyncTimeout::class.java as Object).notify()
            }
        }
    }

    /** Removes this node from the queue. Returns true if it was no longer queued, i.e. it timed out. */
    fun exit(): Boolean {
        // A node not found in the queue was already popped by the watchdog, so it timed out.
        if (!inQueue) return false
        inQueue = false
        synchronized(AsyncTimeout::class.java) {
            var prev = head
            while (prev != null) {
                if (prev.next === this) {
                    prev.next = next
                    next = null
                    return false
                }
                prev = prev.next
            }
            return true
        }
    }

    var inQueue = false

    companion object {
        /**
         * Head of the queue of scheduled timeouts, ordered by the soonest timeout first.
         * The watchdog thread stops once the queue stays empty for TIMEOUT_NANOS;
         * the next call to enter() starts a new one.
         */
        var head: AsyncTimeout? = null

        /** The watchdog thread exits after TIMEOUT_MILLIS of being idle.  */
        val TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(60)
        /**
         * 60 s = 60,000 ms = 60,000,000,000 ns.
         */
        val TIMEOUT_NANOS = TimeUnit.MILLISECONDS.toNanos(TIMEOUT_MILLIS)

    }

    object Queue {

        /**
         * Must be called holding the AsyncTimeout class lock, since it waits on it. Returns head
         * after a full idle period, null after any other wait, or the expired node.
         */
        @Throws(InterruptedException::class)
        fun pop(): AsyncTimeout? {
            val head = AsyncTimeout.head!!
            val next = head.next

            // The queue is empty: wait until a node is added or the idle time has passed.
            if (next == null) {
                val startNanos = System.nanoTime()
                (AsyncTimeout::class.java as Object).wait(TIMEOUT_MILLIS)
                @Suppress("NAME_SHADOWING") val head = AsyncTimeout.head!!
                val result: AsyncTimeout?
                result = if ((head.next == null) && (System.nanoTime() - startNanos >= TIMEOUT_NANOS)) {
                    head
                } else {
                    null
                }
                return result
            }

            // The soonest node hasn't timed out yet: wait.
            val waitNanos = next.timeoutAt - System.nanoTime()
            if (waitNanos > 0) {
                // Waiting is made complicated by the fact that we work in nanoseconds,
                // but the API wants (millis, nanos) in two arguments.
                val waitMillis = waitNanos / 1000000L
                (AsyncTimeout::class.java as Object).wait(waitMillis, (waitNanos - waitMillis * 1000000L).toInt())
                // The queue may have changed while waiting, so the caller loops and pops again.
                return null
            }

            // The node has timed out: remove it from the queue and return it.
            val head1 = AsyncTimeout.head!!
            head1.next = next.next
            next.next = null
            return next
        }

    }

    class Watchdog(name: String) : Thread(name) {

        /**
         * timedOut() runs outside the lock, so a slow callback does not block enter or exit.
         */
        override fun run() {
            while (true) {
                try {
                    var timedOut: AsyncTimeout? = null
                    synchronized(AsyncTimeout::class.java) {
                        timedOut = Queue.pop()

                        // The queue stayed idle: clear it and let this thread end.
                        if (timedOut == head) {
                            head = null
                            return
                        }
                    }

                    // Notify the timed out node, if one was found.
                    timedOut?.timedOut()

                } catch (ignored: InterruptedException) {
                }
            }
        }
    }

    /**
     * Invoked by the watchdog thread when the time between calls to [enter] and
     * [exit] has exceeded the timeout.
     */
    open fun timedOut() {}

    /**
     * Returns the [IOException] that reports an elapsed timeout, with [cause] attached if given.
     */
    open fun newTimeoutException(cause: IOException?): IOException {
        val ioe = InterruptedIOException("timeout")
        if (cause != null) {
            ioe.initCause(cause)
        }
        return ioe
    }
}
