package app.order2

import V9.E_2
import V9.x_2
import V9.z_2
import java.util.concurrent.Callable

class RequestCall(val client: x_2, val request: z_2) : Callable<E_2> {
    /**
     * Construction does no work. client.a(request) runs only when call() is invoked.
     */
    override fun call(): E_2 {
        return client.a(request).e()
    }
}
