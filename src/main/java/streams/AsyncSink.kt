/*
 * Wraps a sink so each write, flush and close runs between enter() and exit() of an AsyncTimeout;
 * with no timeout or deadline set, enter() queues nothing and calls pass straight through. When
 * exit() reports that the watchdog fired, a failed call's IOException becomes the cause of
 * newTimeoutException, and a successful call still ends in a timeout exception. Writes go out in
 * chunks, each timed on its own.
 */
package streams

import common.Bounds
import java.io.IOException

/**
 * A sink that runs every call on [sink] under [asyncTimeout].
 */
@Suppress("JoinDeclarationAndAssignment", "DeprecatedCallableAddReplaceWith")
class AsyncSink(
    asyncTimeout: StreamTimeout,
    sink: StreamSink
) : Sink {

    val asyncTimeout: AsyncTimeout = asyncTimeout
    val sink: Sink = sink

    override fun write(source: Buffer, byteCount: Long) {
        Bounds.checkOffsetAndCount(source.size, 0, byteCount)
        var remaining = byteCount
        while (remaining > 0L) {
            // Count how many bytes to write. This loop guarantees we split on a segment boundary.
            var toWrite = 0L
            var s: Segment? = source.head
            // Whole segments are added until 0x10000 bytes are reached or passed, capped at what
            // remains: 8192-byte segments and 200000 bytes give 65536, 65536, 65536, then 3392.
            while (toWrite < 0x10000) {
                val segmentSize: Int = s!!.limit - s.pos
                toWrite += segmentSize.toLong()
                if (toWrite >= remaining) {
                    toWrite = remaining
                    break
                }
                s = s.next
            }

            // Emit one write. Only this section is subject to the timeout.
            var throwOnTimeout = false
            asyncTimeout.enter()
            try {
                sink.write(source, toWrite)
                remaining -= toWrite
                // Set only after success, so finally raises a fresh timeout only when no
                // IOException is already propagating.
                throwOnTimeout = true
            } catch (e: IOException) {
                // This exit() dequeues the node, so the one in finally then returns false and adds
                // nothing.
                throw if (asyncTimeout.exit()) asyncTimeout.newTimeoutException(e) else e
            } finally {
                val timedOut = asyncTimeout.exit()
                if (timedOut && throwOnTimeout) throw asyncTimeout.newTimeoutException(null)
            }
        }
    }

    override fun flush() {
        var throwOnTimeout = false
        asyncTimeout.enter()
        try {
            sink.flush()
            throwOnTimeout = true
        } catch (e: IOException) {
            throw if (asyncTimeout.exit()) asyncTimeout.newTimeoutException(e) else e
        } finally {
            val timedOut = asyncTimeout.exit()
            if (timedOut && throwOnTimeout) throw asyncTimeout.newTimeoutException(null)
        }
    }

    override fun close() {
        var throwOnTimeout = false
        asyncTimeout.enter()
        try {
            sink.close()
            throwOnTimeout = true
        } catch (e: IOException) {
            throw if (asyncTimeout.exit()) asyncTimeout.newTimeoutException(e) else e
        } finally {
            val timedOut = asyncTimeout.exit()
            if (timedOut && throwOnTimeout) throw asyncTimeout.newTimeoutException(null)
        }
    }

    override fun timeout(): Timeout {
        return asyncTimeout
    }

    override fun toString(): String {
        return "AsyncTimeout.sink($sink)"
    }
}
