package app.network

import android.content.Context
import android.text.TextUtils
import app.locale.LanguageResolver
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * Добавляет параметр lang к GET- и POST-запросам.
 * Для GET и POST с пустым телом — в адрес; для остальных POST — в тело.
 * Для тарифов язык всегда ru; к строковому телу запроса ограничений заказа lang не дописывается.
 */
class LanguageInterceptor(
    val context: Context
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestUrl = request.url.toString()
        // Определяем язык: для tariffs всегда ru, иначе через LanguageResolver
        val lang = if (requestUrl.contains("/client/api/ritm/tariffs")) "ru"
        else LanguageResolver.getLanguage(context).code
        val langParam = "lang=$lang"
        val builder = request.newBuilder()

        // Methods other than GET and POST pass through unchanged.
        when {
            TextUtils.equals(request.method, "POST") -> {
                val requestBody = request.body
                if (requestBody is FormBody) {
                    var langAdded = false
                    val newBody = FormBody.Builder()
                    for (i in 0 until requestBody.size) {
                        val name = requestBody.encodedName(i)
                        val value = requestBody.encodedValue(i)
                        // An existing lang keeps its position but takes the new value. Other
                        // fields are copied already encoded, so they are not encoded twice.
                        if (TextUtils.equals(name, "lang")) {
                            // Перезаписываем существующее поле lang
                            newBody.add(name, lang)
                            langAdded = true
                        } else {
                            newBody.addEncoded(name, value)
                        }
                    }
                    if (!langAdded) {
                        newBody.add("lang", lang)
                    }
                    builder.method("POST", newBody.build())
                } else {
                    // Не FormBody (например, JSON или пустое тело)
                    val oldBody = requestBody.bodyToString()
                    var newBodyStr = oldBody
                    // An empty non-form body gets lang in the URL instead and is rebuilt as an
                    // empty body.
                    if (TextUtils.isEmpty(oldBody)) {
                        var url = request.url.toString()
                        if (url.startsWith("/")) url = url.substring(1)
                        // "?" starts the query and "&" extends one, so ".../route?from=a" becomes
                        // ".../route?from=a&lang=ru".
                        val suffix = if (!url.contains("?")) "?" else "&"
                        builder.url("$url$suffix$langParam")
                    } else if (oldBody.contains("lang=")) {
                        // Заменяем существующий параметр lang в теле
                        newBodyStr = oldBody.split("&").firstOrNull { it.contains("lang=") }?.let {
                            oldBody.replace(it, langParam)
                        } ?: oldBody
                    } else {
                        // Добавляем lang, если это не запрос к order-restrictions
                        if (!requestUrl.contains("/client/api/ritm/order-restrictions")) {
                            newBodyStr += "&$langParam"
                        }
                    }
                    // The original content type is kept; a null body gives a null type.
                    builder.method("POST", newBodyStr.toRequestBody(requestBody?.contentType()))
                }
            }
            TextUtils.equals(request.method, "GET") -> {
                var url = requestUrl
                if (url.startsWith("/")) url = url.substring(1)
                val suffix = if (!url.contains("?")) "?" else "&"
                builder.url("$url$suffix$langParam")
            }
        }
        return chain.proceed(builder.build())
    }

    private fun RequestBody?.bodyToString(): String {
        return AuthInterceptor.Companion.bodyToString(this)
    }
}
