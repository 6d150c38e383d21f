package app.order2

import okhttp3.Response as E_2
import okhttp3.OkHttpClient as x_2
import okhttp3.Request as z_2
import java.util.concurrent.Callable

class RequestCall(val client: x_2, val request: z_2) : Callable<E_2> {
    /**
     * Construction does no work. client.newCall(request) runs only when call() is invoked.
     */
    override fun call(): E_2 {
        return client.newCall(request).execute()
    }
}
