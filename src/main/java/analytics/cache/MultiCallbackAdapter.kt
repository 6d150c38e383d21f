package analytics.cache

import Aa.F_2
import Aa.d_2
import Aa.k_2
import C7.j_2
import I9.h_2
import android.content.Context
import android.os.Bundle
import android.util.Log
import q5.w_2
import retrofit2.HttpException
import w7.p_2
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

// One target object shared by a Retrofit callback, a Crashlytics breadcrumb receiver,
// the Lottie network cache and the session event logger
class MultiCallbackAdapter(
    @JvmField var target: Any? = null
) : d_2<Any?>, R6.b_2, S6.b_2, Oa.c_2<Any?, Any?> {

    companion object {
        @JvmStatic
        fun buildCacheName(name: String, type: S0.b_2, temp: Boolean): String {
            // \W+ removes every non-word character, so "a/b-c.d" becomes "abcd" and the name holds
            // no path separators.
            val validName = name.replace(Regex("\\W+"), "")
            // Temporary names put ".temp" before type.a, so the temporary and non-temporary names
            // for one input always differ.
            return "lottie_cache_${validName}${
                if (temp)
                    ".temp${type.a}" else
                    type.a
            }"

        }

        @JvmStatic
        fun bundleToJson(event: Bundle, name: String): String {
            val params = JSONObject()
            for (key in event.keySet()) {
                // org.json drops a key whose value is null and throws JSONException for NaN or
                // infinite doubles.
                params.put(key, event[key])
            }
            val jo = JSONObject()
            jo.put("name", name)
            jo.put("parameters", params)
            return jo.toString()
        }
    }

    override fun a(receiver: S6.a_2) {
        target = receiver
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null as Throwable?)
        }
    }

    /**
     * This does nothing until a receiver is registered; target must be null or an S6.a_2,
     * otherwise the cast throws.
     */
    override fun b(eventParams: Bundle, eventName: String) {
        (target as S6.a_2?)?.let { callback->
            try {
                val json = bundleToJson(eventParams, eventName)
                callback.a("\$A$:$json")
            } catch (e: JSONException) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null as Throwable?)
            }
        }
    }

    /**
     * data must be a c_2 and target a w5.d_2, otherwise ClassCastException is thrown.
     */
    override fun d(data: Any?): Any? {
        val client = data as com.google.android.gms.common.api.c_2
        val pendingCall = client.c(w_2(client, target as w5.d_2))
        return Ma.b_2.b(za.f_2(pendingCall))
    }

    /**
     * target must be the waiting continuation; each response path resumes it once.
     */
    override fun c(call: Aa.b_2<Any?>, e: Throwable) {
        (target as h_2<Any?>).resumeWith(Result.failure(e))
    }


    override fun e(call: Aa.b_2<Any?>, response: F_2<Any?>) {
        val successful = response.a.c()
        val continuation = target as h_2<Any?>
        if (successful) {
            val body = response.b
            // A null body on success becomes a failure naming the service method, because the
            // declared body type is non-null.
            if (body == null) {
                val request = call.h()
                // The request must carry a k_2 tag, or !! throws here before the continuation is
                // resumed.
                val invocation = k_2::class.java.cast(request.f[k_2::class.java])!!
                val method = invocation.a
                val e = KotlinNullPointerException(
                    "Response from ${method.declaringClass.name}.${method.name}" +
                            " was null but response body type was declared as non-null"
                )
                continuation.resumeWith(Result.failure(e))
            } else {
                continuation.resumeWith(Result.success(body))
            }
        } else {
            // Unsuccessful responses fail with an HttpException that wraps the whole response.
            continuation.resumeWith(Result.failure(HttpException(response)))
        }
    }


    /**
     * target must be an n7.b_2 whose get() yields an x4.g_2.
     */
    fun logSessionEvent(sessionEvent: p_2) {
        ((target as n7.b_2<*>).get() as x4.g_2).a("FIREBASE_APPQUALITY_SESSION", x4.b_2("json"), D2.d_2(8, this))
            .a(
                x4.a_2(
                    sessionEvent, x4.d_2.DEFAULT
                ), A4.w_2(0)
            )
    }

    fun getNetworkCacheDir(): File {
        val file = File(
            ((target as j_2).a as Context).cacheDir,
            "lottie_network_cache"
        )

        // A plain file at this path would stop mkdirs, so it is deleted first.
        if (file.isFile) {
            file.delete();
        }

        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * An existing file with this name is truncated and overwritten. Both streams are closed by
     * use, even when reading throws.
     */
    fun saveToCache(name: String, initialInputStream: InputStream, format: S0.b_2): File {
        val saveName = buildCacheName(name, format, true)
        val tempFile = File(
            getNetworkCacheDir(),
            saveName
        );
        initialInputStream.use { inputStream ->
            FileOutputStream(tempFile).use { output ->
                val buffer = ByteArray(1024);
                var read = 0;
                // Copies in 1024-byte chunks until read returns -1, writing only the bytes
                // actually read.
                while (
                    inputStream.read(buffer).also { value ->
                        read = value
                    } != -1) {
                    output.write(buffer, 0, read);
                }
                output.flush();
            }
        }

        return tempFile
    }
}
