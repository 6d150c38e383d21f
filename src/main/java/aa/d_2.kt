package aa

import V9.E_2
import V9.z_2
import Z9.j_2
import ia.A_2
import ia.y_2

interface d_2 {
    fun a()

    fun b(response: E_2): A_2

    fun c(expectContinue: Boolean): E_2.a_2

    fun cancel()

    fun d(): j_2

    fun e(response: E_2): Long

    fun f(request: z_2, length: Long): y_2

    fun g()

    fun h(request: z_2)
}
