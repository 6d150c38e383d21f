/*
 * Rewrites POST requests in the OkHttp chain. If the body is a FormBody, or the full URL ends with
 * an entry of matchingPaths, the account's fields are appended to the existing body text.
 * AccountProvider is asked on each such request, so a change in login state applies from the next
 * call. All other requests pass through unchanged.
 */
package app.network

import app.account.AccountProvider
import android.text.TextUtils
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer
import java.io.IOException
import java.util.ArrayList
import java.util.Calendar
import java.util.TimeZone

/**
 * Перехватывает POST-запросы и, если тело — FormBody или адрес оканчивается одним из путей [matchingPaths],
 * дописывает в тело поля phone, imei, hash, reqtime авторизованного аккаунта.
 */
class AuthInterceptor(
    val accountProvider: AccountProvider
) : Interceptor {

    /**
     * Matched with endsWith against the whole URL string, so a query string or a dropped trailing
     * slash prevents a match.
     */
    val matchingPaths = ArrayList<String>()

    init {
        matchingPaths.add("/client-api/ritm/cards")
        matchingPaths.add("/client-api/ritm/card-link")
        matchingPaths.add("/client/api/order")
        matchingPaths.add("/client/api/order")
        matchingPaths.add("/Api/Application/Version2/Order/Active")
        matchingPaths.add("/client/api/order/history/")
        matchingPaths.add("/client/api/favorite/list/")
        matchingPaths.add("/client/api/ritm/call")
        matchingPaths.add("/Api/Application/Version2/Account/GetLogo")
        matchingPaths.add("/Api/Application/Version2/Account/UpdateCardList")
    }

    companion object {
        /**
         * Writes the body into a Buffer and reads it back as UTF-8. A null body gives an empty
         * string, and LanguageInterceptor reuses this helper.
         */
        @JvmStatic
        fun bodyToString(request: RequestBody?): String {
            return try {
                val buffer = Buffer()
                request?.writeTo(buffer)
                buffer.readUtf8()
            } catch (_: IOException) {
                "did not work"
            }
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var originRequest = chain.request()

        if (TextUtils.equals(originRequest.method, "POST")) {
            val requestBody = originRequest.body
            val url = originRequest.url.toString()

            // Проверяем, нужно ли добавлять авторизацию
            val shouldAddAuth = requestBody is FormBody
                    || matchingPaths.any { url.endsWith(it) }

            if (shouldAddAuth) {
                val builder = originRequest.newBuilder()
                // For an unauthorized account the form stays empty, so the original text is kept,
                // but it is still re-sent with the form content type below.
                val account = accountProvider.getAccount()
                val currentBody = FormBody.Builder().apply {
                    if (account.isAuth) {
                        // Keeps digits only, so +7 (900) 123-45-67 becomes 79001234567.
                        add("phone", account.number.replace("[^0-9]".toRegex(), ""))
                        add("imei", "1")
                        add("hash", account.hash)
                        add("reqtime", Calendar.getInstance(TimeZone.getTimeZone("UTC")).timeInMillis.toString())
                    }
                }.build()

                val currentBodyStr = bodyToString(requestBody)
                val authBodyStr = bodyToString(currentBody)
                var newBodyText = currentBodyStr
                if (!TextUtils.isEmpty(authBodyStr)) {
                    // Example: a=1 plus phone=79001234567&imei=1&... gives
                    // a=1&phone=79001234567&imei=1&..., and an empty original body gets no leading
                    // ampersand.
                    val prefix = if (currentBodyStr.isNotEmpty()) "&" else ""
                    newBodyText = "$currentBodyStr$prefix$authBodyStr"
                }

                // This replaces whatever content type the original body declared, such as JSON.
                val contentType = "application/x-www-form-urlencoded;charset=UTF-8".toMediaTypeOrNull()
                builder.method("POST", newBodyText.toRequestBody(contentType))
                originRequest = builder.build()
            }
        }

        return chain.proceed(originRequest)
    }
}
