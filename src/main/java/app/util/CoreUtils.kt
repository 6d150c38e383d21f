/*
 * Static helpers used across the app: a Glide transcoder that copies a GIF drawable's backing
 * buffer into a byte array, overflow-checked and floor arithmetic on Int and Long, null and
 * argument checks, byte concatenation, an HTTP GET opener wrapped as a Lottie fetch result, and
 * glue for coroutines and Play services tasks. The Suppress annotation lets the file use library
 * declarations that are not normally visible to it. Apart from transcode, every helper sits in the
 * companion with @JvmStatic, so Java code calls them as static methods, and none keeps state
 * between calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util

import com.airbnb.lottie.network.DefaultLottieFetchResult as CacheConnection
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import com.bumptech.glide.load.Options as LoadOptions
import com.bumptech.glide.load.engine.Resource as SessionConfig
import com.bumptech.glide.load.resource.bytes.BytesResource as ByteArrayWrapper
import com.bumptech.glide.load.resource.gif.GifDrawable as GifResource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.TaskCompletionSource
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.nio.Buffer
import java.nio.ByteBuffer
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted

class CoreUtils : ResourceTranscoder<GifResource, ByteArray> {

    /**
     * Copies the GIF's whole encoded buffer, from index 0 up to its limit, into a byte array and
     * wraps it as a Glide resource, leaving the drawable's buffer as it was.
     */
    override fun transcode(resource: SessionConfig<GifResource>, options: LoadOptions): SessionConfig<ByteArray> {
        // The read-only view keeps the drawable's own position and limit unchanged.
        val buffer: ByteBuffer = resource.get().buffer.asReadOnlyBuffer()
        val hasArray = !buffer.isReadOnly && buffer.hasArray()
        val bytes: ByteArray
        if (hasArray && buffer.arrayOffset() == 0 && buffer.limit() == buffer.array().size) {
            bytes = buffer.array()
        } else {
            // copy the whole buffer into a fresh array
            val copy = buffer.asReadOnlyBuffer()
            bytes = ByteArray(copy.limit())
            (copy as Buffer).position(0)
            copy.get(bytes)
        }
        return ByteArrayWrapper(bytes)
    }

    companion object {
        @JvmStatic
        fun checkPositive(n: Int, fieldName: String) {
            // Zero fails as well as negatives, e.g. checkPositive(0, "size") throws
            // IllegalArgumentException with "size > 0 required but it was 0".
            require(n > 0) { "$fieldName > 0 required but it was $n" }
        }

        // Gives up the thread to other coroutines waiting on the same dispatcher
        @JvmStatic
        suspend fun yieldNow() = kotlinx.coroutines.yield()

        @JvmStatic
        fun isLeadingByte(b: Byte): Boolean {
            // Signed values -128 to -65 are 0x80 to 0xBF, the 10xxxxxx pattern of UTF-8
            // continuation bytes; every other byte counts as leading, e.g. 'A' (65) gives true and
            // 0x80 (-128) gives false.
            return b > -65
        }

        @JvmStatic
        fun appendTypeAndIdentity(o: Any?, builder: StringBuilder) {
            if (o == null) {
                builder.append("null")
            } else {
                var name: String = o.javaClass.simpleName
                // Anonymous classes have an empty simple name, so the binary name is cut after its
                // last dot, e.g. "a.b.Foo$1" becomes "Foo$1".
                if (name.isNotEmpty().not()) {
                    name = o.javaClass.name
                    val index = name.lastIndexOf('.')
                    if (index > 0) {
                        name = name.substring(index + 1)
                    }
                }
                builder.append(name)
                builder.append('{')
                // Uses the identity hash rather than hashCode, so an overridden hashCode does not
                // change the output.
                builder.append(Integer.toHexString(System.identityHashCode(o)))
            }
        }

        @JvmStatic
        fun compareLongs(x: Long, y: Long): Int {
            return if (x < y) -1 else if (x > y) 1 else 0
        }

        @JvmStatic
        fun concatBytes(vararg bytes: ByteArray?): ByteArray {
            return try {
                val baos = ByteArrayOutputStream()
                // Null arrays are skipped, so calling with no arguments or only nulls returns an
                // empty array.
                for (b in bytes) {
                    if (b != null) baos.write(b)
                }
                baos.toByteArray()
            } catch (ex: IOException) {
                // write on a ByteArrayOutputStream declares IOException, which is rethrown here as
                // an unchecked exception.
                throw IllegalStateException(ex.message, ex)
            }
        }

        @JvmStatic
        fun equalsNullable(a: Any?, b: Any?): Boolean {
            // Two nulls count as equal, one null never equals a non-null, and otherwise a's equals
            // decides.
            return if (a == null) {
                b == null
            } else {
                if (b == null) {
                    false
                } else {
                    a == b
                }
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun openGetConnection(url: String): CacheConnection {
            val obj = URL(url)
            val conn = obj.openConnection() as HttpURLConnection
            conn.requestMethod = "GET"
            // connect() sends the request now, so DNS and connection failures surface here as
            // IOException before the result is wrapped.
            conn.connect()
            return CacheConnection(conn)
        }

        @JvmStatic
        fun floorDiv(x: Long, y: Long): Long {
            // For positive y, truncating division already floors a non-negative x; for a negative
            // x, adding one before dividing and subtracting one after rounds down, e.g. x=-7, y=2:
            // -6/2-1 = -4, and x=-6, y=2: -5/2-1 = -3.
            return if (x >= 0) {
                x / y
            } else {
                (x + 1) / y - 1
            }
        }

        @JvmStatic
        fun floorMod(x: Int, y: Int): Int {
            // Adding y lifts a negative remainder into range when y is positive, e.g. x=-7, y=3:
            // -7%3 = -1, -1+3 = 2, 2%3 = 2.
            return (x % y + y) % y
        }

        @JvmStatic
        fun floorModLong(x: Int, y: Long): Int = ((y % x + x) % x).toInt()

        @JvmStatic
        fun getLifecycleScope(owner: LifecycleOwner): LifecycleCoroutineScope {
            val lifecycle: Lifecycle = owner.lifecycle
            // The lifecycle keeps one scope (a SupervisorJob on Dispatchers.Main.immediate) and
            // hands out the same one on every call.
            return lifecycle.coroutineScope
        }

        @JvmStatic
        fun requireNonNull(obj: Any?, message: String) {
            if (obj == null) {
                throw NullPointerException(message)
            }
        }

        @JvmStatic
        fun checkNotNullMessage(value: Any?, message: String): Unit {
            if (value == null) {
                throw NullPointerException("$message must not be null")
            }
        }

        @JvmStatic
        fun nextPowerOfTwo(n: Int): Int = 1 shl (32 - Integer.numberOfLeadingZeros(n - 1))
        @JvmStatic
        fun addExact(x: Long, y: Long): Long {
            val result = x + y
            // Overflow happens only when both operands share a sign and the result's sign differs
            // from it, which is exactly when the and of the two xors is negative, e.g.
            // Long.MAX_VALUE + 1.
            if (((x xor result) and (y xor result)) < 0) {
                throw ArithmeticException("Addition overflows a long: $x + $y")
            }
            return result
        }

        @JvmStatic
        fun multiplyExactIntLong(x: Int, y: Long): Long {
            // -1 is handled on its own because -Long.MIN_VALUE wraps to itself, and the division
            // check below would divide by -1, which wraps the same way.
            return when (x) {
                -1 -> {
                    if (y == Long.MIN_VALUE) {
                        throw ArithmeticException("Multiplication overflows a long: $y * $x")
                    }
                    -y
                }
                0 -> 0L
                1 -> y
                else -> {
                    val result = x * y
                    // If the product wrapped, dividing it back by x no longer gives y.
                    if (result / x != y) {
                        throw ArithmeticException("Multiplication overflows a long: $y * $x")
                    }
                    result
                }
            };
        }

        @JvmStatic
        fun multiplyExact(x: Long, y: Long): Long {
            when {
                y == 1L -> return x
                x == 1L -> return y
                x == 0L || y == 0L -> return 0
            }
            val result = x * y
            // The division check misses MIN_VALUE times -1: the product wraps to MIN_VALUE, and
            // MIN_VALUE / -1 wraps back to MIN_VALUE, which equals x. Both orders are therefore
            // tested explicitly.
            if (result / y != x ||
                x == Long.MIN_VALUE && y == -1L ||
                y == Long.MIN_VALUE && x == -1L
            ) throw ArithmeticException("Multiplication overflows a long: $x * $y")
            return result
        }

        @JvmStatic
        fun decrementExact(a: Int): Int {
            val result = a - 1
            // (a xor 1) < 0 only means that a is negative; a negative a turns non-negative after
            // subtracting 1 only for Int.MIN_VALUE.
            if ((a xor result) < 0 && (a xor 1) < 0) {
                throw ArithmeticException("Subtraction overflows an int: $a - 1")
            }
            return result
        }

        @JvmStatic
        fun subtractExact(x: Long, y: Long): Long {
            val result = x - y
            // Overflow needs x and y to differ in sign and the result's sign to differ from x's,
            // e.g. Long.MIN_VALUE - 1 comes out positive.
            if (((x xor result) and (x xor y)) < 0) {
                throw ArithmeticException("Subtraction overflows a long: $x - $y")
            }
            return result
        }

        @JvmStatic
        fun toIntExact(value: Long): Int {
            if (value > Integer.MAX_VALUE || value < Integer.MIN_VALUE) {
                throw ArithmeticException("Calculation overflows an int: $value")
            }
            return value.toInt()
        }

        @JvmStatic
        fun setResultOrApiException(status: Status, result: Any?, completionSource: TaskCompletionSource<Any?>) {
            // On failure the result is ignored and the task fails with an ApiException that
            // carries the status.
            if (status.isSuccess) completionSource.setResult(result) else completionSource.setException(ApiException(status))
        }

        // Starts the block cancellably; a failure while starting goes to completion and is rethrown
        @JvmStatic
        fun <T> (suspend () -> T).startCoroutine(
            completion: Continuation<T>
        ) {
            try {
                // intercepted() routes the first resume through the dispatcher of the completion's
                // context, if it has one, so the body may start on another thread.
                val stateMachine = createCoroutineUnintercepted(completion).intercepted()
                stateMachine.resumeWith(Result.success(Unit))
            } catch (e: Throwable) {
                completion.resumeWith(Result.failure(e))
                // The caller sees a start-up failure as well, not only the completion.
                throw e
            }
        }
    }
}
