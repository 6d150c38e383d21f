/*
 * Wraps a source so each read and close runs between enter() and exit() of an AsyncTimeout, in the
 * same way AsyncSink handles writes. A timeout during a failed call wraps its IOException, and a
 * timeout during a successful call throws a fresh timeout exception.
 */
package streams

import okio.Buffer
import okio.Timeout

import java.io.IOException

class AsyncSource(
    asyncTimeout: AsyncTimeout,
    source: Source
) : Source {

    val asyncTimeout: AsyncTimeout = asyncTimeout
    val source: Source = source

    override fun read(sink: Buffer, byteCount: Long): Long {
        var throwOnTimeout = false
        asyncTimeout.enter()
        return try {
            // Bytes land in sink before exit() runs, so a late timeout leaves them there but loses
            // the returned count.
            val result = source.read(sink, byteCount)
            throwOnTimeout = true
            result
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
            source.close()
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
        return "AsyncTimeout.source($source)"
    }
}
