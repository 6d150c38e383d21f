package app.data.location

import io.reactivex.rxjava3.core.Completable as a_2
import io.reactivex.rxjava3.core.Flowable as d_2
import io.reactivex.rxjava3.core.Single as k_2
import io.reactivex.rxjava3.core.SingleTransformer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import androidx.lifecycle.MutableLiveData as B_2
import com.privatix.taxiritm.data.dto.ServerResponse
import com.privatix.taxiritm.network.models.history.objects.HistoryItem
import com.privatix.taxiritm.data.domain.models.Account
import com.privatix.taxiritm.network.models.cards.objects.Card
import com.privatix.taxiritm.network.models.favorites.objects.FavoriteItem
import java.io.File
import app.ui.payment.PaymentMethodWrapper
import androidx.paging.PagingData as l0_2

interface UserRepository {

    val cards: B_2<List<Card>>

    fun getUserProfile(): k_2<List<Card>>

    suspend fun confirmCode(code: String, value: String)

    fun removeCard(cardId: Int): a_2

    fun saveAccount(account: Account)

    fun save(account: Account?): a_2

    fun resetState(): a_2

    /**
     * All five card fields are passed as plain non-null strings.
     */
    fun addCard(phone: String, number: String, f_name: String, l_name: String, birthday: String): a_2

    suspend fun fetchPaymentMethods(cards: List<Card>?): List<PaymentMethodWrapper>

    fun getPaymentMethods(): a_2

    fun uploadPhoto(file: File): k_2<ServerResponse<Any>>

    fun getLocationUpdates(): k_2<List<Card>>

    fun cancelOrder(orderId: Int): a_2

    fun getOrder(orderID: String): a_2

    fun getSettings(): k_2<Account>

    fun getHistory(): d_2<l0_2<HistoryItem>>

    fun updateAccount(account: Account): a_2

    suspend fun getFavoritesSus(): List<FavoriteItem>

    /** The signed-in user's favourites, for a subscriber on the main screen. */
    fun loadProfile(): k_2<List<FavoriteItem>>

    fun updateCardListAsync()

    fun observeLoadState(): B_2<List<PaymentMethodWrapper>>

    fun getOrdersStatus(): a_2

    fun getProfile(): k_2<Account>

    /** Signs out: the stored profile is cleared and the account becomes a guest's. */
    fun signOut(): a_2

    /** Deletes the account's profile on the server. */
    fun clearProfile(account: Account): a_2

    suspend fun fetchPaymentMethods(): List<PaymentMethodWrapper>

    /** The repository's scheduler step for a request: it runs on io and reports on the main thread. */
    fun <T : Any> singleTransformer(): SingleTransformer<T, T> =
        SingleTransformer { it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) }
}
