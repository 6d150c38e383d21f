/*
 * Gathers several single-method interfaces in one class: a per-kind forwarder, a version consumer,
 * a response-to-driver-list mapper, a min-SDK extractor, an error listener and a JSON parser for
 * thread entries. Only a() reads kind; the other methods act the same on every instance. The
 * companion adds stateless string and provider helpers.
 */
package app.mapping

import android.content.Context
import android.content.pm.ApplicationInfo
import android.util.JsonReader
import app.platform.ContextValueExtractor
import app.reportmodel.ReportList
import app.reportmodel.ThreadEntry
import app.reports.ReportJson
import app.results.ResultDispatcher
import app.support.FrameParser
import app.support.TextJoiner
import com.privatix.taxiritm.data.dto.ApkVersionDTO
import com.privatix.taxiritm.data.dto.ServerResponse
import com.privatix.taxiritm.network.models.drivers.objects.DriversListResponse
import com.privatix.taxiritm.ui.main.MainActivity
import functional.ValueConsumer
import functional.ValueMapper
import kotlin.jvm.internal.Intrinsics
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider
import app.listeners.Response

class ZipFunction : ContextValueExtractor, ru.lorvimex.tds.sdk.c.b_2.a_2, ResultDispatcher.ResultListener,
    ReportJson.ConfigSource, ValueConsumer, ValueMapper {
    // Static helper functions
    companion object {
        @JvmStatic
        fun concatFive(
            part1: String, part2: String, part3: String, part4: String, part5: String
        ): String {
            return StringBuilder().append(part1).append(part2).append(part3).append(part4).append(part5).toString()
        }

        @JvmStatic
        fun buildProviderEntry(prefix: String, suffix: String, builder: ConfigurableProvider, key: String, start: String): StringBuilder {
            // Registers key on the provider with prefix and suffix joined as its value, then
            // returns a new builder seeded with start rather than the builder passed in.
            builder.addAlgorithm(key, prefix + suffix)
            return StringBuilder(start)
        }

        @JvmStatic
        fun checkParameterNotNull(condition: Int, message: String) {
            // A zero condition throws Kotlin's null-parameter NullPointerException carrying
            // message; any other value returns normally.
            if (condition == 0) {
                Intrinsics.throwParameterIsNullNPE(message)
            }
        }
    }

    @JvmField
    val kind: Int

    constructor(mode: Int) {
        kind = mode
    }

    /**
     * Kinds 1 and 2 each forward item to their own static on a_2; every other kind forwards to H.
     */
    override fun a(item: ru.lorvimex.tds.sdk.c.b_2?) {
        when (kind) {
            1 -> ru.lorvimex.tds.sdk.c.a_2.m(item)
            2 -> ru.lorvimex.tds.sdk.c.a_2.j(item)
            else -> ru.lorvimex.tds.sdk.c.a_2.H(item)
        }
    }

    override fun accept(o: Any?) {
        val dto = o as ApkVersionDTO?
        val versionState = MainActivity.versionState
    }

    override fun apply(o: Any?): Any? {
        // Unwraps twice, body as ServerResponse and then its data, returned as a nullable
        // DriversListResponse.
        return ((o as Response<*>).body() as ServerResponse<*>).data as DriversListResponse?
    }

    override fun extract(context: Context): String {
        val info: ApplicationInfo? = context.applicationInfo
        // A null applicationInfo yields an empty string instead of a version number.
        return if (info != null) info.minSdkVersion.toString() else ""
    }

    override fun onError(e: Exception?) {
    }

    override fun parse(reader: JsonReader): Any {
        reader.beginObject()
        var name: String? = null
        var importance: Int? = null
        var frames: ReportList? = null
        // Keys other than frames, name and importance are skipped, so extra fields do not break
        // parsing.
        while (reader.hasNext()) {
            val next: String = reader.nextName()
            when (next) {
                "frames" -> { frames = ReportJson.parseArray(reader, FrameParser()) }
                "name" -> { name = reader.nextString(); if (name == null) { throw NullPointerException("Null name") } }
                "importance" -> { importance = reader.nextInt() }
                else -> { reader.skipValue() }
            }
        }
        reader.endObject()
        // Absent fields are collected into one message: with name and frames present but
        // importance absent, missing becomes " importance" and the error reads "Missing required
        // properties: importance".
        var missing: String = if (name == null) " name" else ""
        if (importance == null) {
            missing = missing + " importance"
        }
        if (frames == null) {
            missing = TextJoiner.join(missing, " frames")
        }

        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }

        // importance cannot be null here because the check above throws whenever it was absent.
        return ThreadEntry(name, importance!!, frames)
    }
}
