package app.order2

import com.google.gson.Gson
import javax.inject.Provider as k_2
import okhttp3.Response as E_2
import com.privatix.taxiritm.data.dto.ServerResponse
import java.lang.reflect.Type

class ResponseParser(val gsonProvider: k_2<Gson>, val responseType: Type) : Function1<E_2, ServerResponse<*>> {
    override fun invoke(response: E_2): ServerResponse<*> {
        val gson = gsonProvider.get()
        // A null response body passes null, not a string, to fromJson.
        return gson.fromJson(response.body?.string(), responseType)
    }
}
