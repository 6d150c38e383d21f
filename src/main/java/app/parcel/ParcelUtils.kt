/*
 * Provides a Play services success continuation plus static helpers. Most helpers write Parcel
 * fields in a tagged layout: each field starts with an int whose low 16 bits are the field id,
 * then comes its length, and a null value writes nothing, so the field is absent. Other helpers
 * copy and fill arrays, build an AES-GCM cipher, and map 6-bit values to Base64 bytes through
 * branch-free comparison masks. The rest rethrow collected or fatal RxJava errors.
 */
package app.parcel

import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.tasks.SuccessContinuation as Task
import com.google.android.gms.tasks.Task as Task2
import com.google.android.gms.tasks.Tasks
import app.capture.TrueTime
import app.ui.CoreUtils
import java.io.Closeable
import java.util.ArrayList
import java.util.Arrays
import javax.crypto.spec.SecretKeySpec
import org.bouncycastle.crypto.engines.AESEngine
import org.bouncycastle.crypto.modes.GCMBlockCipher
import org.bouncycastle.crypto.params.AEADParameters
import org.bouncycastle.crypto.params.KeyParameter
import rx.exceptions.CompositeException
import rx.exceptions.OnCompletedFailedException
import rx.exceptions.OnErrorFailedException
import rx.exceptions.OnErrorNotImplementedException

open class ParcelUtils : Task<Void?, Boolean> {

    /**
     * The incoming value is ignored. The returned task is already complete with true, so chaining
     * this through onSuccessTask turns a void success into a boolean.
     */
    override fun then(result: Void?): Task2<Boolean> {
        return Tasks.forResult(true)
    }

    companion object {
        @JvmStatic
        fun writeParcelable(out: Parcel, id: Int, item: Parcelable?, listFlags: Int) {
            if (item == null) return
            // The Parcelable writes itself between the header calls, so its length is measured
            // afterwards; flags are passed through unchanged.
            val start = beginObjectHeader(out, id)
            item.writeToParcel(out, listFlags)
            finishObjectHeader(out, start)
        }

        @JvmStatic
        fun writeString(out: Parcel, id: Int, item: String?) {
            if (item == null) return
            val pos = beginObjectHeader(out, id)
            out.writeString(item)
            finishObjectHeader(out, pos)
        }

        @JvmStatic
        fun writeStringArray(out: Parcel, id: Int, arr: Array<String?>?) {
            if (arr == null) return
            val pos = beginObjectHeader(out, id)
            out.writeStringArray(arr)
            finishObjectHeader(out, pos)
        }

        @JvmStatic
        fun writeParcelableArray(out: Parcel, id: Int, arr: Array<out Parcelable?>?, listFlags: Int) {
            if (arr == null) return
            val pos = beginObjectHeader(out, id)
            val arrLength = arr.size
            // Layout: the element count, then for each element either 0 for null or the element's
            // byte length followed by its bytes.
            out.writeInt(arrLength)
            for (i in 0 until arrLength) {
                val item = arr[i]
                if (item == null) {
                    out.writeInt(0)
                } else {
                    val pos2 = out.dataPosition()
                    // The 1 is a placeholder. After the element is written, the code seeks back to
                    // pos2, overwrites it with pos4 - pos3, and returns to pos4 so later writes
                    // append. For example, an element taking 24 bytes leaves 24 in that slot.
                    out.writeInt(1)
                    val pos3 = out.dataPosition()
                    item.writeToParcel(out, listFlags)
                    val pos4 = out.dataPosition()
                    out.setDataPosition(pos2)
                    out.writeInt(pos4 - pos3)
                    out.setDataPosition(pos4)
                }
            }
            finishObjectHeader(out, pos)
        }

        @JvmStatic
        fun writeParcelableList(out: Parcel, id: Int, list: List<Parcelable?>?) {
            if (list == null) return
            val pos = beginObjectHeader(out, id)
            val size = list.size
            out.writeInt(size)
            for (i in 0 until size) {
                val item = list[i]
                if (item == null) {
                    out.writeInt(0)
                } else {
                    val pos2 = out.dataPosition()
                    out.writeInt(1)
                    val pos3 = out.dataPosition()
                    // Elements are written with flags 0, whereas writeParcelableArray passes
                    // listFlags.
                    item.writeToParcel(out, 0)
                    val pos4 = out.dataPosition()
                    out.setDataPosition(pos2)
                    out.writeInt(pos4 - pos3)
                    out.setDataPosition(pos4)
                }
            }
            finishObjectHeader(out, pos)
        }

        /** Writes a field header with a placeholder length and returns the position where the payload starts. */
        @JvmStatic
        fun beginObjectHeader(out: Parcel, id: Int): Int {
            // Setting all high 16 bits marks a header whose length follows in the next int. id
            // must fit in the low 16 bits, or it would alter that marker. The second int is the
            // length placeholder that finishObjectHeader patches.
            out.writeInt(0xffff0000.toInt() or id)
            out.writeInt(0)
            // The returned position is where the payload begins, which the matching
            // finishObjectHeader call needs.
            return out.dataPosition()
        }

        /** Fills in the payload length of the header written by [beginObjectHeader]. */
        @JvmStatic
        fun finishObjectHeader(out: Parcel, start: Int) {
            val end = out.dataPosition()
            // start - 4 is the length placeholder. For example, with the header at 0, payload
            // start 8 and end 20, 12 is written at position 4 and the cursor returns to 20. Each
            // call must pair with one beginObjectHeader, with no other seeking in between.
            out.setDataPosition(start - 4)
            out.writeInt(end - start)
            out.setDataPosition(end)
        }

        @JvmStatic
        fun writeSmallHeader(out: Parcel, id: Int, value: Int) {
            // Short form for fixed-size values: the size sits in the high 16 bits beside the id,
            // so no separate length int follows; writeFloat passes 4.
            out.writeInt(id or (value shl 16))
        }

        @JvmStatic
        fun writeBundle(out: Parcel, id: Int, bundle: Bundle?) {
            if (bundle == null) return
            val pos = beginObjectHeader(out, id)
            out.writeBundle(bundle)
            finishObjectHeader(out, pos)
        }

        @JvmStatic
        fun writeByteArray(out: Parcel, id: Int, item: ByteArray?) {
            if (item == null) return
            val pos = beginObjectHeader(out, id)
            out.writeByteArray(item)
            finishObjectHeader(out, pos)
        }

        @JvmStatic
        fun writeFloat(out: Parcel, id: Int, item: Float?) {
            if (item == null) return
            writeSmallHeader(out, id, 4)
            out.writeFloat(item)
        }

        @JvmStatic
        fun writeBinder(out: Parcel, id: Int, iBinder: IBinder?) {
            if (iBinder == null) return
            val pos = beginObjectHeader(out, id)
            out.writeStrongBinder(iBinder)
            finishObjectHeader(out, pos)
        }

        @JvmStatic
        fun writeIntArray(out: Parcel, id: Int, item: IntArray?) {
            if (item == null) return
            val pos = beginObjectHeader(out, id)
            out.writeIntArray(item)
            finishObjectHeader(out, pos)
        }

        @JvmStatic
        fun writeIntegerList(out: Parcel, id: Int, list: List<Int?>?) {
            if (list == null) return
            val pos = beginObjectHeader(out, id)
            val size = list.size
            out.writeInt(size)
            // A null element throws from !! after the header has already been written.
            for (i in 0 until size) out.writeInt((list[i])!!)
            finishObjectHeader(out, pos)
        }

        @JvmStatic
        fun <T> asList2(e: Array<out T>): List<T> {
            // The list is backed by the array, so the two share their elements.
            return e.asList()
        }

        @JvmStatic
        fun currentTimeSafe(): Long {
            try {
                // An uninitialised TrueTime, or any exception from checking or reading it, falls
                // back to the device clock.
                if (TrueTime.isInitialized()) return TrueTime.now().time
            } catch (e: Exception) {
            }
            return System.currentTimeMillis()
        }

        @JvmStatic
        fun closeQuietly(closeable: Closeable?, cause: Throwable?) {
            if (closeable == null) return
            var exception = cause
            // Without a cause, a close failure propagates. With one, the failure is passed to
            // CoreUtils.addSuppressedException with cause instead of being thrown.
            if (exception == null) {
                closeable.close()
            } else {
                try {
                    closeable.close()
                } catch (closeException: Throwable) {
                    CoreUtils.run { exception.addSuppressedException(closeException) }
                }
            }
        }

        @JvmStatic
        fun copyObjects(source: Array<out Any?>, destination: Array<Any?>, destinationOffset: Int = 0, startIndex: Int = 0, endIndex: Int = source.size) {
            // Copies the half-open range startIndex until endIndex into destination from
            // destinationOffset. For example, start 2 and end 5 copy three elements. Out-of-range
            // indices throw IndexOutOfBoundsException from System.arraycopy.
            System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex)
        }

        @JvmStatic
        fun copyBytes(source: ByteArray, destinationOffset: Int, startIndex: Int, destination: ByteArray, endIndex: Int) {
            System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex)
        }

        @JvmStatic
        fun copyOfRangeBytes(bytes: ByteArray, fromIndex: Int, toIndex: Int): ByteArray {
            val size = bytes.size
            // Arrays.copyOfRange would pad with zeros past the end, so an end beyond the array is
            // rejected here instead. fromIndex greater than toIndex still throws
            // IllegalArgumentException from copyOfRange.
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
            }
            val copy = Arrays.copyOfRange(bytes, fromIndex, toIndex)
            return copy
        }

        @JvmStatic
        fun createGcmCipher(key: SecretKeySpec, forEncryption: Boolean, nonce: ByteArray, associatedText: ByteArray): GCMBlockCipher {
            val cipher = AESEngine()
            cipher.init(forEncryption, KeyParameter(key.encoded))
            val gcmCipher = GCMBlockCipher(cipher)
            // The tag length is 16 bytes given in bits. The associated text is authenticated but
            // not encrypted, and the same key bytes feed both the engine and the GCM parameters.
            gcmCipher.init(forEncryption, AEADParameters(KeyParameter(key.encoded), 16 * 8, nonce, associatedText))
            return gcmCipher
        }

        @JvmStatic
        fun equalMask(a: Int, b: Int): Int {
            // Gives 1 when a equals b and 0 otherwise, without branching: only when ab is 0 are
            // both the inverse of ab and ab - 1 all ones, so their AND has its sign bit set. For
            // an Int the shift distance 63 is masked to 31, so the result is that sign bit.
            val ab = a xor b
            val notAb = ab.inv()
            val ret = notAb and (ab - 1)
            return ret ushr 63
        }

        @JvmStatic
        fun greaterThanMask(a: Int, b: Int): Int {
            // The difference is taken as a Long so it cannot overflow, and its sign bit is 1
            // exactly when a is greater than b. For example, a 30 and b 25 give -5, whose sign bit
            // is 1.
            return (b.toLong() - a ushr 63).toInt()
        }

        @JvmStatic
        fun lessThanMask(a: Int, b: Int): Int {
            // Same as greaterThanMask with the operands swapped: 1 exactly when a is less than b.
            return (a.toLong() - b ushr 63).toInt()
        }

        /** Returns [a] when [mask] is 1 and [b] when it is 0, without branching. */
        @JvmStatic
        fun constantTimeSelect(mask: Int, a: Int, b: Int): Int {
            // With mask 1, mask - 1 is 0, which leaves 0 xor a. With mask 0, mask - 1 is all ones,
            // which leaves (b xor a) xor a, that is b.
            return ((mask - 1) and (b xor a)) xor a
        }

        /** Maps 0..63 to the URL-safe Base64 alphabet without data-dependent branches. */
        @JvmStatic
        fun toBase64Byte(i: Int): Byte {
            val lessThan26 = lessThanMask(i, 26)
            val greaterThen25 = greaterThanMask(i, 25)
            val lessThan52 = lessThanMask(i, 52)
            // Each mask is 0 or 1, so the AND selects 26..51; between2 below likewise selects
            // 52..61.
            val between = greaterThen25 and lessThan52
            val greaterThan51 = greaterThanMask(i, 51)
            val lessThan62 = lessThanMask(i, 62)
            val between2 = greaterThan51 and lessThan62
            val eq62 = equalMask(i, 62)
            val eq63 = equalMask(i, 63)
            // The five ranges are disjoint and each unselected term is 0, so ORing them keeps
            // exactly one offset. For example, for i 30 only between is 1, giving 30 + 97 - 26 =
            // 101. Values above 63 match no range and give 0.
            var ret = constantTimeSelect(lessThan26, i + 65, 0)
            ret = ret or constantTimeSelect(between, i + 97 - 26, 0)
            ret = ret or constantTimeSelect(between2, i + 48 - 52, 0)
            ret = ret or constantTimeSelect(eq62, 45, 0)
            ret = ret or constantTimeSelect(eq63, 95, 0)
            return ret.toByte()
        }

        @JvmStatic
        fun objectsEqual(a: Any?, b: Any?): Boolean {
            // The identity check covers two nulls; otherwise equals decides.
            return a === b || a != null && a == b
        }

        @JvmStatic
        fun fillArray(fromIndex: Int, toIndex: Int, element: Any?, destination: Array<Any?>) {
            // Fills the half-open range fromIndex until toIndex; the destination array is the last
            // argument.
            Arrays.fill(destination, fromIndex, toIndex, element)
        }

        @JvmStatic
        fun fillAll(arr: Array<Any?>, element: Any?) {
            fillArray(0, arr.size, element, arr)
        }

        @JvmStatic
        fun throwIfErrors(errors: ArrayList<Throwable>?) {
            if (errors != null && errors.isNotEmpty()) {
                // A single error is rethrown unchanged when unchecked, or wrapped in
                // RuntimeException when checked. Two or more are thrown together as one
                // CompositeException. A null or empty list returns normally.
                if (errors.size == 1) {
                    val e = errors[0]
                    when (e) {
                        is RuntimeException -> {
                            throw e
                        }

                        is Error -> {
                            throw e
                        }

                        else -> throw RuntimeException(e)
                    }
                } else {
                    throw CompositeException(errors)
                }
            }
            return
        }

        @JvmStatic
        fun throwIfFatal(t: Throwable) {
            // Rethrows RxJava's own delivery failures and the JVM errors listed below. Any other
            // throwable returns, leaving its handling to the caller.
            if (t is OnErrorNotImplementedException) {
                throw t
            }
            if (t is OnErrorFailedException) {
                throw t
            }
            if (t is OnCompletedFailedException) {
                throw t
            }
            if (t is VirtualMachineError) {
                throw t
            }
            if (t is ThreadDeath) {
                throw t
            }
            if (t is LinkageError) {
                throw t
            }
            return
        }
    }
}
