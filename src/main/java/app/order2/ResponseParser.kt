package app.order2

import A7.k_2
import V9.E_2
import com.privatix.taxiritm.data.dto.ServerResponse
import java.lang.reflect.Type

class ResponseParser(val gsonProvider: k_2, val responseType: Type) : Function1<E_2, ServerResponse<*>> {
    override fun invoke(response: E_2): ServerResponse<*> {
        val gson = gsonProvider.a()
        // A null response.g passes null, not a string, to gson.f.
        return gson.f(response.g?.string(), responseType)
    }
}
