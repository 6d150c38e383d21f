/*
 * Bundles four unrelated callback roles into one class, with the constructor's kind choosing what
 * onCollect reads from the device. extract classifies the device form factor from system features.
 * parse turns one JSON object into a MemoryRegion and rejects it when required fields are missing.
 * The companion object holds small static helpers for lists, string builders, sets and argument
 * checks, while create and two helpers throw on every call.
 */
package app.callbacks2

import android.content.Context
import android.os.Build
import android.util.Base64
import android.util.JsonReader
import com.google.firebase.components.ComponentFactory as ComponentRegistrar
import com.google.firebase.components.ComponentContainer as ComponentRequest
import com.google.firebase.platforminfo.LibraryVersionComponent
import reports.MemoryRegion
import java.nio.charset.StandardCharsets as Utf8Charset
import ru.lorvimex.tds.sdk.device.DeviceInfoCollector
import ru.lorvimex.tds.sdk.device.DeviceInfoItem as b_2
import serialization.ReportJsonTransform

/** One instance serves several call sites; [kind] selects the branch that runs. */
class MultiAdapter(val kind: Int) :
    b_2.Callback,
    LibraryVersionComponent.VersionExtractor<Context>,
    ReportJsonTransform.ConfigSource<MemoryRegion>,
    ComponentRegistrar<Any?> {

    /**
     * Kind 0 reads the device, 1 the incremental value, and any other value, negative included,
     * the OS version; the item is handed straight to the reader.
     */
    override fun onCollect(item: b_2) {
        when (kind) {
            0 -> DeviceInfoCollector.readDevice(item)
            1 -> DeviceInfoCollector.readIncremental(item)
            else -> DeviceInfoCollector.readOsVersion(item)
        }
    }

    /**
     * The first matching feature wins, so a device reporting both television and watch yields
     * "tv"; with no match the result is an empty string, never null.
     */
    override fun extract(context: Context): String? {
        // The SDK level gates only the embedded check; for example, an embedded device on API 25
        // falls through to "".
        val v = Build.VERSION.SDK_INT
        return when {
            (context.packageManager.hasSystemFeature("android.hardware.type.television")) -> "tv"
            (context.packageManager.hasSystemFeature("android.hardware.type.watch")) -> "watch"
            (context.packageManager.hasSystemFeature("android.hardware.type.automotive")) -> "auto"
            (v >= 26 &&
                    context.packageManager.hasSystemFeature("android.hardware.type.embedded")) -> "embedded"
            else -> ""
        }
    }

    override fun create(container: ComponentRequest): Any? {
        // The sessions registrar's factory: Firebase Sessions keeps it private and isn't a
        // dependency here.
        throw UnsupportedOperationException("Firebase Sessions factory is library-internal")
    }

    /**
     * The caller must position the reader at the start of an object; unknown keys are skipped, and
     * a repeated key keeps its last value. The uuid is optional and is Base64-decoded into a UTF-8
     * string.
     */
    override fun parse(reader: JsonReader): MemoryRegion? {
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
                "uuid" -> uuid = String(Base64.decode(reader.nextString(), 2), Utf8Charset.UTF_8)
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        // Each missing name is appended with a leading space; missing size and name gives " size
        // name", so the message reads "Missing required properties: size name".
        var n: String = if (baseAddress == null) " baseAddress" else ""
        if (size == null) n = "$n size"
        if (name == null) n = "$n name"
        if (n.isNotEmpty()) throw IllegalStateException("Missing required properties:$n")
        // baseAddress, size and name are all non-null here; uuid may still be null.
        return MemoryRegion(baseAddress, size, name, uuid)
    }

    companion object {

        @JvmStatic
        fun toBit(n: Int): Int = throw UnsupportedOperationException("protobuf-lite's field-type table is library-internal")

        @JvmStatic
        fun computeSize(a: Int, b: Int, c: Int): Int =
            throw UnsupportedOperationException("the measurement library's protobuf sizes are library-internal")

        /**
         * Counts from the end, with n = 1 giving the last element; a list of 5 with n = 2 returns
         * index 3, and n outside 1..size throws IndexOutOfBoundsException.
         */
        @JvmStatic
        fun getFromEnd(list: ArrayList<*>, n: Int): Any? =
            list[list.size - n]

        /**
         * Returns the builder's whole contents, not just the appended name; a class without a
         * canonical name appends "null".
         */
        @JvmStatic
        fun appendClassName(cls: Class<*>, sb: StringBuilder): String {
            sb.append(cls.canonicalName)
            return sb.toString()
        }

        /**
         * Like appendClassName, returns everything in the builder, here followed by the
         * exception's class name and message.
         */
        @JvmStatic
        fun appendException(e: Exception, sb: StringBuilder): String {
            sb.append(e.toString())
            return sb.toString()
        }

        @JvmStatic
        fun concatStrings(a: String, b: String): String = a + b

        @JvmStatic
        fun checkNotZero(n: Int) {
            // Zero is reported as a NullPointerException, so callers catching
            // IllegalArgumentException will not see it.
            if (n == 0) throw NullPointerException()
        }

        @JvmStatic
        fun addAllStrings(
            set: HashSet<String>, s1: String, s2: String, s3: String, s4: String,
        ) {
            // HashSet drops duplicates, so the set grows by fewer than four when arguments repeat
            // or are already present.
            set.add(s1); set.add(s2); set.add(s3); set.add(s4)
        }
    }
}
