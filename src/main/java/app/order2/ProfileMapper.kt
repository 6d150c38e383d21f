/*
 * Unwraps server responses by mode: type 0 (LIST_MAPPER) returns a ServerResponse's data as a
 * nullable list, and any other type (PROFILE_MAPPER) takes a Retrofit response body and parses its
 * data into an Account.
 */
package app.order2

import retrofit2.Response
import timber.log.Timber
import com.privatix.taxiritm.data.domain.models.Account
import com.privatix.taxiritm.data.dto.ServerResponse
import com.privatix.taxiritm.network.models.profile.objects.ProfileResponse

class ProfileMapper(private val type: Int) : (Any) -> Any? {
    override operator fun invoke(param: Any): Any? = when (type) {
        0 -> {
            val listResponse = param as ServerResponse<*>
            listResponse.data as List<*>?
        }

        else -> {
            // A null body throws here.
            val response = (param as Response<*>).body()!! as ServerResponse<*>
            Timber.d("Profile data: %s", response.data.toString())
            Account.parseResult(response.data as ProfileResponse?)
        }
    }

    companion object {
        val LIST_MAPPER = ProfileMapper(0)
        val PROFILE_MAPPER = ProfileMapper(1)
    }
}
