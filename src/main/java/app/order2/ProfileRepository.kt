/*
 * Wraps TaxiApi profile calls and a LocationProvider's shared preferences. Methods that take a
 * phone first pass it through StringCleaner.removeXMLSpecialSymbols. The returned Rx chains run
 * the request on an I/O thread, deliver on the Android main thread and do nothing until
 * subscribed. loadCorporateResponse instead suspends and returns the unwrapped data directly.
 * updateFirebaseToken subscribes by itself.
 */
package app.order2

import retrofit2.Response as F_2
import app.callbacks.ResponseHandler
import app.data.location.LocationRepository
import app.network.TaxiApi
import data.LocationProvider
import app.util.StringCleaner
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromSingle
import io.reactivex.rxjava3.internal.operators.completable.CompletableObserveOn
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap
import io.reactivex.rxjava3.internal.operators.single.SingleMap
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber
import com.privatix.taxiritm.data.domain.models.Account
import com.privatix.taxiritm.data.dto.ServerResponse
import com.privatix.taxiritm.network.models.profile.objects.CorporateResponse

class ProfileRepository(apiService: TaxiApi, preferencesManager: LocationProvider) : LocationRepository {
	@JvmField
	val apiService: TaxiApi = apiService

	@JvmField
	val preferences: LocationProvider = preferencesManager

	suspend fun loadCorporateResponse(phone: String): CorporateResponse {
		val response = apiService.fetchClientProfile(StringCleaner.removeXMLSpecialSymbols(phone))
		// Throws if the HTTP body or its data is null, as on an error response, or if data is not
		// a CorporateResponse.
		return (response.body()!! as ServerResponse<*>).data!! as CorporateResponse
	}

	fun fetchCorporateObservable(phone: String, corpId: String): SingleObserveOn<Boolean?> {
		val cleanPhone: String = StringCleaner.removeXMLSpecialSymbols(phone)
		val single = apiService.hasCorp(cleanPhone, corpId)
		// A cast failure inside HasCorpMapper reaches subscribers as onError and is not thrown to
		// the caller.
		val subscribed = SingleMap(single, HasCorpMapper).subscribeOn(Schedulers.io())
		return SingleObserveOn(subscribed, AndroidSchedulers.mainThread())
	}

	fun sendAttractedBy(phone: String, attractedBy: String): CompletableObserveOn {
		val cleanPhone: String = StringCleaner.removeXMLSpecialSymbols(phone)
		val cleanAttractedBy: String = StringCleaner.removeXMLSpecialSymbols(attractedBy)
		val single = apiService.register(cleanPhone, "1", cleanAttractedBy)
		// The handler receives the uncleaned phone, not cleanPhone.
		val handler = ResponseHandler(this, 1, phone)
		val mapped = SingleFlatMap(single, handler)
		// The Completable ignores the flat-mapped value and only signals completion or error.
		val subscribed = CompletableFromSingle(mapped).subscribeOn(Schedulers.io())
		return CompletableObserveOn(subscribed, AndroidSchedulers.mainThread())
	}

	fun updateFirebaseToken(account: Account, refreshedToken: String) {
		// commit writes synchronously before the auth check, so the token is stored even for
		// unauthenticated accounts.
		preferences.sharedPreferences.edit().putString("FIREBASE_TOKEN", refreshedToken).commit()
		if (account.isAuth) {
			val number: String = account.number
			val hash: String = account.hash
			val subscribed = apiService.changeImei(number, refreshedToken, hash, "android").subscribeOn(Schedulers.newThread())
			val observed = SingleObserveOn(subscribed, AndroidSchedulers.mainThread())
			// Subscribing starts the request; results and errors go only to the log, and nothing
			// reaches the caller.
			observed.subscribe(
				ConsumerSingleObserver(
					{ response: F_2<*> -> Timber.d(response.raw().toString()) },
					{ error: Throwable -> Timber.e(error) }
				)
			)
		}
	}
}
