/*
 * Resumes a Kotlin coroutine continuation with the outcome of a Retrofit call, and also writes
 * downloaded streams into a Lottie network cache folder. Both roles read the single mutable
 * `target` field, so it must hold a Continuation before Retrofit calls `onFailure` or
 * `onResponse`, and a Context before `getNetworkCacheDir` or `saveToCache` runs; any other type
 * fails with ClassCastException. `saveToCache` gets its folder from `getNetworkCacheDir` and its
 * file name from `buildCacheName`. `bundleToJson` is a separate static helper that turns an
 * analytics Bundle into a JSON string.
 */
package analytics.cache

import android.content.Context
import android.os.Bundle
import com.airbnb.lottie.network.FileExtension
import retrofit2.Call
import retrofit2.Callback as d_2
import retrofit2.HttpException
import retrofit2.Invocation as k_2
import retrofit2.Response as F_2
import kotlin.coroutines.Continuation as h_2
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

// One target object shared by a Retrofit callback and the Lottie network cache
class MultiCallbackAdapter(
    @JvmField var target: Any? = null
) : d_2<Any?> {

    /**
     * Static helpers that do not read `target`.
     */
    companion object {
        @JvmStatic
        fun buildCacheName(name: String, type: FileExtension, temp: Boolean): String {
            // Every run of non-word characters is removed, so "my-anim 2" becomes "myanim2", and
            // inputs that differ only in such characters map to one cache name.
            val validName = name.replace(Regex("\\W+"), "")
            // Temporary names put ".temp" before the extension, so the temporary and non-temporary
            // names for one input always differ.
            return "lottie_cache_${validName}${
                if (temp)
                    ".temp${type.extension}" else
                    type.extension
            }"

        }

        @JvmStatic
        fun bundleToJson(event: Bundle, name: String): String {
            // Each Bundle key is copied with its raw value into "parameters"; a Bundle with "id"=5
            // and name "open" yields {"name":"open","parameters":{"id":5}}, and org.json drops
            // keys whose value is null.
            val params = JSONObject()
            for (key in event.keySet()) {
                params.put(key, event[key])
            }
            val jo = JSONObject()
            jo.put("name", name)
            jo.put("parameters", params)
            return jo.toString()
        }
    }

    /**
     * Any transport or conversion error resumes the coroutine with that exact Throwable.
     */
    override fun onFailure(call: Call<Any?>, e: Throwable) {
        (target as h_2<Any?>).resumeWith(Result.failure(e))
    }


    override fun onResponse(call: Call<Any?>, response: F_2<Any?>) {
        val successful = response.isSuccessful
        val continuation = target as h_2<Any?>
        // Three outcomes: a non-2xx status fails with HttpException, a 2xx with no body (for
        // example 204) fails with KotlinNullPointerException, and anything else resumes with the
        // body.
        if (successful) {
            val body = response.body()
            if (body == null) {
                val request = call.request()
                // The request must carry an Invocation tag, or !! throws here before the
                // continuation is resumed.
                val invocation = request.tag(k_2::class.java)!!
                // The interface method is read only to name its class and method in the error
                // message.
                val method = invocation.method()
                val e = KotlinNullPointerException(
                    "Response from ${method.declaringClass.name}.${method.name}" +
                            " was null but response body type was declared as non-null"
                )
                continuation.resumeWith(Result.failure(e))
            } else {
                continuation.resumeWith(Result.success(body))
            }
        } else {
            continuation.resumeWith(Result.failure(HttpException(response)))
        }
    }


    fun getNetworkCacheDir(): File {
        val file = File(
            (target as Context).cacheDir,
            "lottie_network_cache"
        )

        // A plain file at this path would block mkdirs, so it is deleted first; the result of
        // mkdirs is not checked, and the File is returned either way.
        if (file.isFile) {
            file.delete();
        }

        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    fun saveToCache(name: String, initialInputStream: InputStream, format: FileExtension): File {
        // The name is always the temporary variant, and the returned file keeps that name, since
        // no rename happens here.
        val saveName = buildCacheName(name, format, true)
        val tempFile = File(
            getNetworkCacheDir(),
            saveName
        );
        // Both streams are closed by `use` even when a read or write throws; FileOutputStream
        // replaces any existing file with the same name.
        initialInputStream.use { inputStream ->
            FileOutputStream(tempFile).use { output ->
                val buffer = ByteArray(1024);
                var read = 0;
                while (
                    inputStream.read(buffer).also { value ->
                        read = value
                    } != -1) {
                    // Only the `read` bytes filled by the last call are written, so a 2348-byte
                    // stream goes out as 1024, 1024 and then 300.
                    output.write(buffer, 0, read);
                }
                output.flush();
            }
        }

        return tempFile
    }
}
