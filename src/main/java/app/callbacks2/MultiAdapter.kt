package app.callbacks2

import android.content.Context
import android.os.Build
import android.util.Base64
import android.util.JsonReader
import androidx.datastore.preferences.protobuf.r_2
import app.tasks.ComponentRegistrar
import app.tasks.ComponentRequest
import com.google.android.gms.internal.measurement.X2_2
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import platform.LibraryVersion
import reports.MemoryRegion
import reports.Utf8Charset
import ru.lorvimex.tds.sdk.device.b_2
import serialization.ReportJsonTransform

/** One instance serves several call sites; [kind] selects the branch that runs. */
class MultiAdapter(val kind: Int) :
    b_2.a_2,
    LibraryVersion.ResultListener,
    ReportJsonTransform.ConfigSource,
    ComponentRegistrar {

    /**
     * Kind 0 and 1 pick their own handlers; every other value falls through to the third.
     */
    override fun a(item: b_2) {
        when (kind) {
            0 -> ru.lorvimex.tds.sdk.c.a_2.k(item)
            1 -> ru.lorvimex.tds.sdk.c.a_2.y(item)
            else -> ru.lorvimex.tds.sdk.c.a_2.I(item)
        }
    }

    override fun deviceType(context: Context): String? {
        val v = Build.VERSION.SDK_INT
        // The first matching feature wins, so a device reporting several types gets the earliest
        // one here. "embedded" is only checked on API 26 and up. No match gives an empty string,
        // never null.
        return when {
            (context.packageManager.hasSystemFeature("android.hardware.type.television")) -> "tv"
            (context.packageManager.hasSystemFeature("android.hardware.type.watch")) -> "watch"
            (context.packageManager.hasSystemFeature("android.hardware.type.automotive")) -> "auto"
            (v >= 26 &&
                    context.packageManager.hasSystemFeature("android.hardware.type.embedded")) -> "embedded"
            else -> ""
        }
    }

    override fun buildComponents(container: ComponentRequest): Any? {
        return FirebaseSessionsRegistrar.a(container)
    }

    /**
     * Unknown keys are skipped. baseAddress, size and name are required. uuid is optional; when
     * present it is Base64 text, decoded with flag 2 and read as UTF-8.
     */
    override fun parseRegion(reader: JsonReader): MemoryRegion? {
        reader.beginObject()
        var baseAddress: Long? = null
        var size: Long? = null
        var name: String? = null
        var uuid: String? = null
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "baseAddress" -> baseAddress = reader.nextLong()
                "size" -> size = reader.nextLong()
                "name" -> name = reader.nextString()
                        ?: throw NullPointerException("Null name")
                "uuid" -> uuid = String(Base64.decode(reader.nextString(), 2), Utf8Charset.CHARSET)
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        // Collects every missing field in one message. For example, size and name both absent
        // gives "Missing required properties: size name".
        var n: String = if (baseAddress == null) " baseAddress" else ""
        if (size == null) n = "$n size"
        if (name == null) n = "$n name"
        if (n.isNotEmpty()) throw IllegalStateException("Missing required properties:$n")
        return MemoryRegion(baseAddress, size, name, uuid)
    }

    companion object {

        @JvmStatic
        fun toBit(n: Int): Int = 1 shl r_2.a(n)

        @JvmStatic
        fun computeSize(a: Int, b: Int, c: Int): Int =
            X2_2.D(a) + b + c

        /**
         * n counts from the end: 1 returns the last element. 0 or a value above the size throws
         * IndexOutOfBoundsException.
         */
        @JvmStatic
        fun getFromEnd(list: ArrayList<*>, n: Int): Any? =
            list[list.size - n]

        /**
         * Returns the builder's whole content, including any text it already held.
         */
        @JvmStatic
        fun appendClassName(cls: Class<*>, sb: StringBuilder): String {
            sb.append(cls.canonicalName)
            return sb.toString()
        }

        @JvmStatic
        fun appendException(e: Exception, sb: StringBuilder): String {
            sb.append(e.toString())
            return sb.toString()
        }

        @JvmStatic
        fun concatStrings(a: String, b: String): String = a + b

        @JvmStatic
        fun checkNotZero(n: Int) {
            // Zero is reported as a NullPointerException.
            if (n == 0) throw NullPointerException()
        }

        @JvmStatic
        fun addAllStrings(
            set: HashSet<String>, s1: String, s2: String, s3: String, s4: String,
        ) {
            // Duplicate strings collapse to a single entry in the set.
            set.add(s1); set.add(s2); set.add(s3); set.add(s4)
        }
    }
}
