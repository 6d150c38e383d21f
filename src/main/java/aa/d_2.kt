/*
 * Declares an interface over OkHttp types whose methods take a Request or Response and return okio
 * streams, a response builder, a Long, or a RealConnection.
 */
package aa

import okhttp3.Request as z_2
import okhttp3.Response as E_2
import okhttp3.internal.connection.RealConnection as j_2
import okio.Sink as y_2
import okio.Source as A_2

interface d_2 {
    fun a()

    fun b(response: E_2): A_2

    fun c(expectContinue: Boolean): E_2.Builder

    fun cancel()

    fun d(): j_2

    fun e(response: E_2): Long

    fun f(request: z_2, length: Long): y_2

    fun g()

    fun h(request: z_2)
}
