/*
 * Writes the raw bytes behind a Glide GIF drawable to a cache file, and tells Glide to cache
 * source data so the stored file holds the GIF as fetched rather than a transformed result. The
 * class also answers several other callback interfaces with fixed results. Its companion object
 * holds standalone helpers: an elliptic-curve point test, an Android runtime probe, an adapter
 * wrapper and a primitive-to-wrapper class mapping.
 */
package app.gif

import adapters.Adaptee
import adapters.Adapter
import animation.ViewListener
import com.bumptech.glide.load.EncodeStrategy as StoreStrategy
import com.bumptech.glide.load.Key as CacheKey
import com.bumptech.glide.load.Options as EncodeOptions
import com.bumptech.glide.load.ResourceEncoder as DataEncoder
import com.bumptech.glide.load.engine.Resource as ResourceHolder
import com.bumptech.glide.load.engine.cache.DiskCache as FileCache
import com.bumptech.glide.load.engine.cache.DiskCache.Writer as EntryWriter
import com.bumptech.glide.load.resource.gif.GifDrawable as GifImage
import com.bumptech.glide.util.ByteBufferUtil as ByteBuffers
import com.google.android.gms.tasks.Continuation as TaskContinuation
import com.google.android.gms.tasks.Task as PendingTask
import com.google.gson.internal.ObjectConstructor as InstanceFactory
import decoding.Decoder
import sources.DecodeSource
import android.util.Log
import android.view.View
import java.io.File
import java.io.IOException
import java.math.BigInteger
import java.security.spec.ECFieldFp
import java.security.spec.ECParameterSpec
import java.security.spec.EllipticCurve
import java.util.concurrent.ConcurrentSkipListMap

open class GifDrawableEncoder : DataEncoder<GifImage>, InstanceFactory<Any?>, ViewListener, TaskContinuation<Any?, Any?>, Decoder, FileCache {

    override fun decode(source: DecodeSource): Any? {
        return null
    }

    /**
     * Each call builds a new, empty sorted map that can be used concurrently; keys put into it
     * must be mutually comparable, or insertion throws ClassCastException.
     */
    override fun construct(): Any? {
        return ConcurrentSkipListMap<Any, Any>()
    }

    override fun get(key: CacheKey): File? {
        return null
    }

    override fun then(task: PendingTask<Any?>): Any? {
        return null
    }

    override fun bindView(view: View) {

    }

    override fun put(key: CacheKey, target: EntryWriter) {

    }

    override fun delete(key: CacheKey) {

    }

    override fun clear() {

    }

    /**
     * SOURCE matches encode below, which stores the drawable's original bytes, not a decoded or
     * transformed form.
     */
    override fun getEncodeStrategy(options: EncodeOptions): StoreStrategy {
        return StoreStrategy.SOURCE
    }

    override fun encode(source: ResourceHolder<GifImage>, file: File, options: EncodeOptions): Boolean {
        // The write goes through a read-only view, which shares the bytes but has its own position
        // and limit, so writing does not move the drawable's buffer. An IOException becomes false
        // and is logged only when the WARN level is loggable for that tag.
        val drawable = (source as ResourceHolder<*>).get() as GifImage
        return try {
            ByteBuffers.toFile(drawable.buffer.asReadOnlyBuffer(), file)
            true
        } catch (e: IOException) {
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            false
        }
    }

    open fun setPaused(paused: Boolean) {
        throw NullPointerException()
    }

    open fun isRunning(): Boolean {
        throw NullPointerException()
    }

    open fun setRunning(running: Boolean) {
    }

    companion object {
        /**
         * Tests y² ≡ x³ + ax + b (mod p), reducing both sides so coordinates outside 0..p-1 still
         * compare correctly. Example: a = 2, b = 3, p = 97, point (3, 6) gives 36 on the left and
         * 27 + 6 + 3 = 36 on the right, so true. A curve over a binary field fails the ECFieldFp
         * cast with ClassCastException.
         */
        @JvmStatic
        fun isOnCurve(x: BigInteger, y: BigInteger, ecParamSpec: ECParameterSpec): Boolean {
            val curve: EllipticCurve = ecParamSpec.curve

            val a: BigInteger = curve.a
            val b: BigInteger = curve.b
            val p: BigInteger = (curve.field as ECFieldFp).p

            return y.pow(2).mod(p) == x.pow(3).add(a.multiply(x)).add(b).mod(p)
        }

        /**
         * Looks the class up through the bootstrap loader (null) without initializing it; any
         * exception, such as ClassNotFoundException, yields false.
         */
        @JvmStatic
        fun isAndroid(): Boolean {
            return try {
                Class.forName("android.app.Application", false, null)
                true
            } catch (e: Exception) {
                false
            }
        }

        @JvmStatic
        fun wrap(receiver: Adaptee): Adapter {
            return Adapter(receiver)
        }

        /**
         * Int::class.java and the like are the primitive class tokens, so int maps to Integer and
         * void to Void. Any other class comes back unchanged: Integer stays Integer, String stays
         * String.
         */
        @JvmStatic
        fun boxedType(c: Class<*>): Class<*> {
            return when (c) {
                Int::class.java -> Integer::class.java
                Float::class.java -> java.lang.Float::class.java
                Byte::class.java -> java.lang.Byte::class.java
                Double::class.java -> java.lang.Double::class.java
                Long::class.java -> java.lang.Long::class.java
                Char::class.java -> Character::class.java
                Boolean::class.java -> java.lang.Boolean::class.java
                Short::class.java -> java.lang.Short::class.java
                Void.TYPE -> Void::class.java
                else -> c
            }
        }
    }
}
