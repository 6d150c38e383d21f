package app.order2

import Aa.F_2
import app.callbacks.ResponseHandler
import app.data.location.LocationRepository
import app.network.TaxiApi
import data.LocationProvider
import app.util.StringCleaner
import com.privatix.taxiritm.data.domain.models.Account
import com.privatix.taxiritm.data.dto.ServerResponse
import com.privatix.taxiritm.network.models.profile.objects.CorporateResponse

class ProfileRepository(apiService: TaxiApi, preferencesManager: LocationProvider) : LocationRepository {
	@JvmField
	val apiService: TaxiApi = apiService

	@JvmField
	val preferences: LocationProvider = preferencesManager

	suspend fun loadCorporateResponse(phone: String): CorporateResponse {
		// The phone is stripped of XML special symbols before it is sent.
		val response = apiService.fetchClientProfile(StringCleaner.removeXMLSpecialSymbols(phone))
		// Throws if the body or its data is null, or is not a CorporateResponse.
		return (response.b!! as ServerResponse<*>).data!! as CorporateResponse
	}

	fun fetchCorporateObservable(phone: String?, corpId: String?): R8.m_2<Boolean?> {
		val cleanPhone: String = StringCleaner.removeXMLSpecialSymbols(phone)
		val single = apiService.hasCorp(cleanPhone, corpId)
		val subscribed = R8.l_2(single, HasCorpMapper).f(a9.a_2.b)
		return R8.m_2(subscribed, G8.a_2.a())
	}

	fun sendAttractedBy(phone: String, attractedBy: String): O8.h_2 {
		val cleanPhone: String = StringCleaner.removeXMLSpecialSymbols(phone)
		val cleanAttractedBy: String = StringCleaner.removeXMLSpecialSymbols(attractedBy)
		val single = apiService.register(cleanPhone, "1", cleanAttractedBy)
		// The handler receives the uncleaned phone, unlike the request itself.
		val handler = ResponseHandler(this, 1, phone)
		val mapped = R8.f_2(single, handler)
		val subscribed = O8.g_2(mapped).g(a9.a_2.b)
		return O8.h_2(subscribed, G8.a_2.a())
	}

	fun updateFirebaseToken(account: Account, refreshedToken: String) {
		// The token is saved whatever the auth state; commit() writes synchronously and its result
		// is ignored.
		preferences.sharedPreferences.edit().putString("FIREBASE_TOKEN", refreshedToken).commit()
		// Only authenticated accounts also send the token to the server.
		if (account.isAuth) {
			val number: String = account.number
			val hash: String = account.hash
			val subscribed = apiService.sendFirebaseToken(number, refreshedToken, hash, "android").f(a9.a_2.c)
			val observed = R8.m_2(subscribed, G8.a_2.a())
			// Subscribing starts the request; results and errors go only to Xa.a_2, and nothing
			// reaches the caller.
			observed.a(
				N8.g_2(
					{ response: F_2<*> -> Xa.a_2.a(response.a.toString()) },
					{ error: Throwable -> Xa.a_2.c(error) }
				)
			)
		}
	}
}
