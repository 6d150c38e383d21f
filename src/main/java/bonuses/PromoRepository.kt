package bonuses

import app.data.location.UserRepository
import app.network.TaxiApi
import com.privatix.taxiritm.data.domain.models.Account
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleTransformer
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Sends a promo code to the server. A code the server refuses fails with the server's message; an
 * accepted one gives the account as the server now has it, its bonuses included, loaded again with
 * the profile call, which keeps it as the signed-in account.
 */
class PromoRepository(private val api: TaxiApi, private val userRepository: UserRepository) {

    fun applyPromoCode(code: String): Single<Account> =
        api.applyPromo(code).flatMap { response ->
            val body = response.body()
            if (body == null || !body.isSuccess) {
                throw IllegalStateException(body?.message ?: response.message())
            }
            userRepository.getProfile()
        }

    /** The request runs on the IO scheduler and its result arrives on the main thread. */
    fun <T : Any> applySchedulers(): SingleTransformer<T, T> = SingleTransformer { single ->
        single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
}
