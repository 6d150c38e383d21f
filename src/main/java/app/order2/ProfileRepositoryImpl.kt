/*
 * Implements the user-account repository on top of TaxiApi. It loads and saves the profile, cards,
 * favorites and order history, and publishes card and payment-method lists through LiveData. Most
 * Rx methods run their request on the IO scheduler and deliver results on the main thread, while
 * the suspend methods call the API from the caller's coroutine. Profile loads pass the parsed
 * account through saveAccount and then start updateCardListAsync, which feeds
 * fetchPaymentMethods(cards) to rebuild the payment-method list. cardsLiveData and
 * paymentMethodsLiveData are the shared state, and resetState empties both.
 */
package app.order2

import android.content.Context
import android.os.Build
import androidx.lifecycle.MutableLiveData
import app.data.location.UserRepository
import app.network.TaxiApi
import app.ui.payment.PaymentMethodWrapper
import state.AuthFlow as AuthState
import com.privatix.taxiritm.data.domain.models.Account
import com.privatix.taxiritm.data.domain.models.PaymentMethod
import com.privatix.taxiritm.data.dto.ServerResponse
import data.DataManager
import data.LocationProvider as PreferencesManager
import com.privatix.taxiritm.network.models.cards.objects.Card
import com.privatix.taxiritm.network.models.favorites.objects.FavoriteBody
import com.privatix.taxiritm.network.models.favorites.objects.FavoriteItem
import com.privatix.taxiritm.network.models.favorites.objects.FavoritesList
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.privatix.taxiritm.network.models.history.objects.HistoryItem
import app.callbacks2.CallbackDispatcher
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asPublisher
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import paging.HistoryPagingSource
import app.account.AccountProvider as AccountState
import app.util.StringCleaner
import java.io.File
import java.util.ArrayList

/**
 * accountState supplies the current account hash for authenticated calls; preferencesManager
 * supplies the account number, the session flag and the stored payment selection.
 */
class ProfileRepositoryImpl(
    private val context: Context,
    private val apiService: TaxiApi,
    private val gson: Gson,
    val dataManager: DataManager,
    val preferencesManager: PreferencesManager,
    val accountState: AccountState,
    val authState: AuthState
) : UserRepository {

    /**
     * Starts as an empty list, so observers never see null before the first load. Every write uses
     * postValue, so it can be updated from background threads.
     */
    val cardsLiveData = MutableLiveData<List<Card>>(emptyList())

    override val cards: MutableLiveData<List<Card>>
        get() = cardsLiveData
    /**
     * Holds the last list built by fetchPaymentMethods(cards) and is handed out by
     * observeLoadState.
     */
    private val paymentMethodsLiveData = MutableLiveData<List<PaymentMethodWrapper>>(emptyList())

    override suspend fun fetchPaymentMethods(): List<PaymentMethodWrapper> {
        // A missing body or data collapses to null. cardsLiveData then gets an empty list, but the
        // null itself is passed on, so the result lists only cash and possibly Google Pay.
        val cards = apiService.getCards().body()?.data?.cards
        cardsLiveData.postValue(cards ?: emptyList())
        return fetchPaymentMethods(cards)
    }

    // region User Profile
    override fun getUserProfile(): Single<List<Card>> {
        // A missing body or data maps to an empty list, which is also posted, so observers lose
        // the previously shown cards.
        return apiService.refreshCardList()
            .map { it.body()?.data?.cards.orEmpty() }
            .doOnSuccess { cardsLiveData.postValue(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun updateAccount(account: Account): Completable {
        // saveAccount runs synchronously inside create on the IO scheduler. If it throws,
        // Completable.create routes the exception to onError instead of completing.
        return Completable.create { emitter ->
            saveAccount(account)
            emitter.onComplete()
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun resetState(): Completable {
        // No scheduler is applied, so the action runs on the subscribing thread. Because postValue
        // is used, observers see the empty lists on a later main-thread pass.
        return Completable.fromAction {
            cardsLiveData.postValue(emptyList())
            paymentMethodsLiveData.postValue(emptyList())
        }
    }

    override fun getPaymentMethods(): Completable {
        // The corporate info request, then the account it changed is loaded again and saved
        // (getProfile) before the Completable completes; a failure reaches subscribers as onError.
        return apiService.getCorporateInfo(preferencesManager.accountNumber, accountState.account.hash)
            .flatMap { getProfile() }
            .ignoreElement()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * A null body throws NullPointerException, and data that is not a FavoritesList throws
     * ClassCastException, in the caller's coroutine.
     */
    override suspend fun getFavoritesSus(): List<FavoriteItem> {
        val response = apiService.getFavorites()
        return (response.body()!!.data as FavoritesList).favoriteItems
    }

    override fun addCard(
        phone: String,
        number: String,
        f_name: String,
        l_name: String,
        birthday: String
    ): Completable {
        // The parameters are packed into a FavoriteBody, serialized to JSON with the injected Gson
        // and sent through addFavorite; only success or error is kept.
        val body = FavoriteBody(phone, "", number, f_name, l_name, birthday)
        return apiService.addFavorite(gson.toJson(body))
            .ignoreElement()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getSettings(): Single<Account> {
        // Sessions that are not authenticated skip the network: Account.GUEST is emitted without
        // touching preferences or accountState.
        return if (preferencesManager.currentSession().isAuth) {
            // When parseResult returns null, the current accountState account is used instead, so
            // a response without a usable account re-saves the existing one before the card
            // refresh starts.
            apiService.getProfile(
                StringCleaner.removeXMLSpecialSymbols("Android"),
                StringCleaner.removeXMLSpecialSymbols(Build.VERSION.RELEASE),
                StringCleaner.removeXMLSpecialSymbols("2.0.77")
            )
                .map { it.body()!! }
                .map { response -> Account.parseResult(response.data) ?: accountState.account }
                .doOnSuccess { saveAccount(it) }
                .doOnSuccess { updateCardListAsync() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        } else Single.just(Account.GUEST)
    }

    /**
     * account!! is evaluated when save() is called, so a null account throws before any
     * Completable exists. The two flags are encoded differently: isNocall becomes 1 or 0, and
     * isNosms becomes 2 or 1. The locally built account, not the server reply, is what
     * updateAccount stores.
     */
    override fun save(account: Account?): Completable {
        return apiService.saveProfile(
            account!!.name,
            account.gender.getName(),
            account.email,
            account.phone,
            account.hash,
            account.birthDate,
            (if (account.isNocall) 1 else 0),
            if (account.isNosms) 2 else 1
        )
            .map { account }
            .flatMapCompletable { updateAccount(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
    // endregion

    // region API Integrations
    override fun getHistory(): Flowable<PagingData<HistoryItem>> {
        // Loads 20 items per page with no initial key. Each time the pager needs a source, the
        // factory creates a new HistoryPagingSource sharing apiService and accountState.
        val config = PagingConfig(pageSize = 20)
        val pager = Pager(config, null) { HistoryPagingSource(apiService, accountState) }
        // conflate keeps only the newest PagingData when the subscriber lags. asPublisher bridges
        // the Flow to Reactive Streams so Flowable can wrap it.
        return Flowable.fromPublisher(pager.flow.conflate().asPublisher())
    }

    override fun cancelOrder(orderId: Int): Completable {
        // orderId is sent to removeFavorite, and the response content is discarded.
        return apiService.removeFavorite(orderId)
            .ignoreElement()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override suspend fun confirmCode(phone: String, hash: String) {
        // The result of sendCorpInfo is not returned, and any exception propagates to the calling
        // coroutine.
        apiService.sendCorpInfo(phone, hash)
    }

    override fun removeCard(cardId: Int): Completable {
        // Only the server is updated; cardsLiveData and the payment list keep the removed card
        // until the next card refresh.
        return apiService.deleteCard(cardId)
            .ignoreElement()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getOrder(orderID: String): Completable {
        // orderID is stripped of XML special symbols before it goes to reverseGeocode; the reply
        // is ignored.
        return apiService.reverseGeocode(StringCleaner.removeXMLSpecialSymbols(orderID))
            .ignoreElement()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getOrdersStatus(): Completable {
        return apiService.getOrdersHistory(
            preferencesManager.accountNumber,
            accountState.account.hash
        )
            .ignoreElement()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The cards go only into dataManager; neither cardsLiveData nor the payment-method list is
     * updated here.
     */
    override fun getLocationUpdates(): Single<List<Card>> {
        return apiService.fetchCards()
            .map { it.body()?.data?.cards.orEmpty() }
            .doOnSuccess { cards -> dataManager.cards = cards }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Preferences are written before the account is emitted, so subscribers reacting to updates
     * already read the new account from storage.
     */
    override fun saveAccount(account: Account) {
        preferencesManager.saveAccount(account)
        accountState.updates.onNext(account)
    }

    /**
     * Unlike getSettings, this method has no session check, and it saves through updateAccount, so
     * the emitted account has already been stored when the card refresh starts.
     */
    override fun getProfile(): Single<Account> {
        return apiService.getProfile(
            StringCleaner.removeXMLSpecialSymbols("Android"),
            StringCleaner.removeXMLSpecialSymbols(Build.VERSION.RELEASE),
            StringCleaner.removeXMLSpecialSymbols("2.0.77")
        )
            .map { Account.parseResult(it.body()!!.data) ?: accountState.account }
            .flatMap { account -> updateAccount(account).toSingleDefault(account) }
            .doOnSuccess { updateCardListAsync() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /** The sign-out step (clearing the profile keys, a guest account, auth state UNKNOWN) runs as the Completable's action. */
    override fun loadProfile(): Single<List<FavoriteItem>> =
        apiService.getFavoritesList().map { response -> (response.body()!!.data as FavoritesList).favoriteItems }

    /**
     * The action is a CallbackDispatcher built with this repository, and it runs on the
     * subscribing thread each time the Completable is subscribed.
     */
    override fun signOut(): Completable = Completable.fromAction(CallbackDispatcher(9, this))

    override fun clearProfile(account: Account): Completable {
        return apiService.clearProfile(account.phone, account.hash)
            .ignoreElement()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun uploadPhoto(file: File): Single<ServerResponse<Any>> {
        // A fresh OkHttpClient is created per upload, separate from apiService. The base address
        // comes from the taxi.server system property when it is set.
        val client = OkHttpClient()
        // Multipart form with the account credentials and the avatar image
        val body = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("phone", preferencesManager.accountNumber)
            .addFormDataPart("hash", accountState.account.hash)
            .addFormDataPart("image", file.name, file.asRequestBody("image/*".toMediaType()))
            .build()
        val request = Request.Builder()
            .url(System.getProperty("taxi.server", "https://application.cab-service.example/") + "Api/Application/Version2/Account/UploadAvatar")
            .post(body)
            .build()
        val gsonBuilder = GsonBuilder()
        // The TypeToken subclass keeps the generic argument of ServerResponse<AvatarUploadResponse>, which would
        // otherwise be erased before Gson sees it.
        val type = AvatarUploadResponseType().type
        // execute() blocks, so it is wrapped in fromCallable on IO. Since the inner Single emits
        // on an IO thread after the observeOn, parsing and the final result also happen on that IO
        // thread.
        return Single.just(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { Single.fromCallable { client.newCall(it).execute() }.subscribeOn(Schedulers.io()) }
            .map { response ->
                gsonBuilder.create().fromJson<ServerResponse<Any>>(response.body!!.string(), type)
            }
    }

    /**
     * The list order is cash, then cards in the given order, then Google Pay. A card counts as
     * selected only when the stored method is CARD and its id matches. For example, a stored CARD
     * with id 7 and cards with ids 3 and 5 selects nothing, so the fallback step selects cash.
     */
    override suspend fun fetchPaymentMethods(cards: List<Card>?): List<PaymentMethodWrapper> {
        val selectedMethod = preferencesManager.paymentMethod()
        val newList = ArrayList<PaymentMethodWrapper>()

        // Cash
        newList.add(
            PaymentMethodWrapper(
                PaymentMethod.CASH,
                0,
                null,
                isSelected = selectedMethod.method == PaymentMethod.CASH
            )
        )

        // User Cards
        cards?.forEach { card ->
            newList.add(
                PaymentMethodWrapper(
                    method = PaymentMethod.CARD,
                    creditCardId = card.id,
                    creditCardNumber = card.maskedNumber,
                    isSelected = selectedMethod.method == PaymentMethod.CARD && selectedMethod.creditCardId == card.id
                )
            )
        }

        // Google Pay
        if (GooglePayUtils.checkCanPayWithGoogle(context)) {
            // Added only when GooglePayUtils reports that this device can pay with Google.
            newList.add(
                PaymentMethodWrapper(
                    PaymentMethod.GOOGLE_PAY,
                    0,
                    null,
                    isSelected = selectedMethod.method == PaymentMethod.GOOGLE_PAY
                )
            )
        }

        // Fallback selection
        if (newList.none { it.isSelected }) newList[0].isSelected = true

        // The same list is posted to observers and returned to the caller. Since cash is always
        // added first, newList[0] above always exists.
        paymentMethodsLiveData.postValue(newList)

        return newList
    }

    override fun observeLoadState(): MutableLiveData<List<PaymentMethodWrapper>> {
        return paymentMethodsLiveData
    }

    override fun updateCardListAsync() {
        // A new scope is created per call and is not tied to any lifecycle. The empty handler
        // swallows every exception, so a failed request leaves both LiveData values unchanged.
        CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { _, _ -> }) {
            val cards = apiService.updateCardList()
                .body()?.data?.cards
            // This runs even when cards is null, so the payment list is rebuilt without cards
            // while cardsLiveData and dataManager keep the previous cards.
            fetchPaymentMethods(cards)
            if (cards != null) {
                cardsLiveData.postValue(cards)
                dataManager.cards = cards
            }
        }
    }
    // endregion

}
