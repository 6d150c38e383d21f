/*
 * Declares the taxi server's HTTP endpoints for Retrofit, which generates the implementation.
 * Methods returning RxJava3 Single (imported as k_2) or Completable (a_2) run when subscribed, and
 * suspend methods run inside a coroutine. A Response wrapper exposes the status and headers for
 * any code, while a bare body type turns a non-2xx reply into an error. Paths with a leading slash
 * resolve from the host root, and the three paths without one resolve against the base URL's path.
 * Where AuthInterceptor and LanguageInterceptor are in the client, FormUrlEncoded bodies arrive
 * there as FormBody.
 */
package app.network

import io.reactivex.rxjava3.core.Completable as a_2
import io.reactivex.rxjava3.core.Single as k_2
import com.privatix.taxiritm.data.dto.ApkVersionDTO
import com.privatix.taxiritm.data.dto.ServerResponse
import com.privatix.taxiritm.network.models.activeorder.OrderDTO
import com.privatix.taxiritm.network.models.autocomplete.objects.GeocodeResponse
import com.privatix.taxiritm.network.models.autocomplete.objects.SuggestResponse
import com.privatix.taxiritm.network.models.bonuses.BonusHistoryResponse
import com.privatix.taxiritm.network.models.cards.objects.CardList
import com.privatix.taxiritm.network.models.corp.BodyForCorp
import com.privatix.taxiritm.network.models.corp.CorpResponse
import com.privatix.taxiritm.network.models.corporate.CorporateInfoResponse
import com.privatix.taxiritm.network.models.corporate.HasCorpResponse
import com.privatix.taxiritm.network.models.drivers.objects.DriversListResponse
import com.privatix.taxiritm.network.models.favorites.objects.FavoritesList
import com.privatix.taxiritm.network.models.history.objects.HistoryItem
import com.privatix.taxiritm.network.models.options.objects.OptionsList
import com.privatix.taxiritm.network.models.order.objects.PreviewListCost
import com.privatix.taxiritm.network.models.profile.objects.CorporateResponse
import com.privatix.taxiritm.network.models.profile.objects.ProfileResponse
import com.privatix.taxiritm.network.models.reversegeo.ReverseGeocodeResponse
import com.privatix.taxiritm.network.models.status.objects.Config
import com.privatix.taxiritm.network.models.tariffs.objects.TariffListResponse
import dicts.RoutePointResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Описание запросов к API сервера такси: адреса, параметры и типы ответов.
 */
interface TaxiApi {

    // === Аутентификация и сессия ===

    @FormUrlEncoded
    @POST("client/api/auth")
    fun authenticate(
        @Field("phone") phone: String,
        @Field("imei") imei: String,
        @Field("hash") hash: String
    ): k_2<Response<ServerResponse<Any?>>>

    /**
     * Relative path: with a base URL ending in /v1/, this posts to /v1/client/api/register.
     */
    @FormUrlEncoded
    @POST("client/api/register")
    fun register(
        @Field("phone") phone: String,
        @Field("imei") imei: String,
        @Field("attractedBy") attractedBy: String
    ): k_2<Response<ServerResponse<Any?>>>

    /**
     * The new IMEI goes in a form field literally named new, sent together with os.
     */
    @FormUrlEncoded
    @POST("client/api/auth/change-imei")
    fun changeImei(
        @Field("phone") phone: String,
        @Field("new") newImei: String,
        @Field("hash") hash: String,
        @Field("os") os: String
    ): k_2<Response<ServerResponse<Any?>>>

    /**
     * The body is returned without a Response wrapper, so a non-2xx status reaches the subscriber
     * as an error rather than as a value.
     */
    @FormUrlEncoded
    @POST("/client/api/profile/clear")
    fun clearProfile(
        @Field("phone") phone: String,
        @Field("hash") hash: String
    ): k_2<ServerResponse<Any?>>

    // === Профиль ===

    @FormUrlEncoded
    @POST("/client/api/profile/")
    fun getProfile(
        @Field("platform") platform: String,
        @Field("os_version") osVersion: String,
        @Field("appVersion") appVersion: String
    ): k_2<Response<ServerResponse<ProfileResponse>>>

    /**
     * birthday, nocall and nosms are sent as their decimal toString text, such as 0 or 1.
     */
    @FormUrlEncoded
    @POST("/client/api/profile/save")
    fun saveProfile(
        @Field("name") name: String,
        @Field("gender") gender: String,
        @Field("email") email: String,
        @Field("phone") phone: String,
        @Field("hash") hash: String,
        @Field("birthday") birthday: Long,
        @Field("nocall") nocall: Int,
        @Field("nosms") nosms: Int
    ): k_2<Response<ServerResponse<Any?>>>

    @FormUrlEncoded
    @POST("/Api/Application/Version2/Account/RemoveAvatar")
    fun removeAvatar(
        @Field("phone") phone: String,
        @Field("hash") hash: String
    ): k_2<ServerResponse<Any?>>

    /**
     * Completable ignores any response body and signals only completion or error.
     */
    @FormUrlEncoded
    @POST("/Api/Application/Version2/Account/SendDriverContact")
    fun sendDriverContact(
        @Field("phone") phone: String,
        @Field("hash") hash: String,
        @Field("driverName") driverName: String,
        @Field("driverPhone") driverPhone: String
    ): a_2

    // === Карты ===

    @POST("/client-api/ritm/cards")
    fun fetchCards(): k_2<Response<ServerResponse<CardList>>>

    /**
     * This has no fields, so Retrofit sends an empty body. Because the URL ends with a
     * matchingPaths entry, AuthInterceptor's account fields become the whole form.
     */
    @POST("/client-api/ritm/cards")
    suspend fun getCards(): Response<ServerResponse<CardList>>

    /**
     * The card id is sent as decimal text in the card field.
     */
    @FormUrlEncoded
    @POST("/client-api/ritm/card-delete")
    fun deleteCard(@Field("card") cardId: Int): k_2<Response<ServerResponse<Any?>>>

    @POST("/Api/Application/Version2/Account/UpdateCardList")
    fun refreshCardList(): k_2<Response<ServerResponse<CardList>>>

    /**
     * Suspend variant of refreshCardList; it sends the same request.
     */
    @POST("/Api/Application/Version2/Account/UpdateCardList")
    suspend fun updateCardList(): Response<ServerResponse<CardList>>

    // === Заказы ===

    @POST("/Api/Application/Version2/Order/Active")
    fun getActiveOrders(): k_2<ServerResponse<List<OrderDTO>>>

    /**
     * The body type is unwrapped, so a non-2xx status throws HttpException from the call.
     */
    @POST("/Api/Application/Version2/Order/Active")
    suspend fun getActiveOrdersSuspend(): ServerResponse<List<OrderDTO>>

    /**
     * The whole order travels as one string in the body field and is URL-encoded by FormBody.
     */
    @FormUrlEncoded
    @POST("/client/api/order")
    suspend fun createOrder(@Field("body") body: String): Response<ServerResponse<Int>>

    @FormUrlEncoded
    @POST("/client/api/order/confirm")
    fun confirmOrder(@Field("order") orderId: Int?): k_2<Response<ServerResponse<Any?>>>

    @FormUrlEncoded
    @POST("/client/api/order/fail")
    fun failOrder(
        @Field("order") orderId: Int?,
        @Field("reason") reason: String
    ): k_2<Response<ServerResponse<Any?>>>

    @FormUrlEncoded
    @POST("/client/api/order/leave")
    fun leaveOrder(@Field("order") orderId: Int?): k_2<Response<ServerResponse<Any?>>>

    /**
     * With no return type the result is Unit and the response body is discarded. A null cardId
     * leaves that field out, and useBonuses is sent as decimal text.
     */
    @FormUrlEncoded
    @POST("/Api/Application/Version2/Order/ChangePayment")
    suspend fun payOrder(
        @Field("orderId") orderId: Int,
        @Field("payment") payment: String,
        @Field("cardId") cardId: Int?,
        @Field("useBonuses") useBonuses: Int
    )

    /**
     * The trailing slash is part of the path and is sent exactly as written.
     */
    @FormUrlEncoded
    @POST("/client/api/ritm/promo/")
    fun applyPromo(@Field("promo") promo: String): k_2<Response<ServerResponse<Any?>>>

    /**
     * This posts no fields. The URL ends with the trailing-slash entry in matchingPaths, so
     * AuthInterceptor supplies phone, imei, hash and reqtime from the current account.
     */
    @POST("/client/api/order/history/")
    suspend fun getOrderHistory(): Response<ServerResponse<List<HistoryItem>>>

    /** Same endpoint as getOrderHistory, with the account's fields given by the caller. */
    @FormUrlEncoded
    @POST("/client/api/order/history/")
    fun getOrdersHistory(
        @Field("phone") phone: String,
        @Field("hash") hash: String
    ): k_2<Response<ServerResponse<List<HistoryItem>>>>

    /**
     * The data part of the reply is read as a String.
     */
    @FormUrlEncoded
    @POST("/Api/Application/Version2/Order/RemoveFromHistory")
    suspend fun removeFromHistory(@Field("orderId") orderId: Int): Response<ServerResponse<String>>

    // === Стоимость и тарифы ===

    @FormUrlEncoded
    @POST("/client/api/ritm/cost/")
    suspend fun getCost(@Field("body") body: String): Response<ServerResponse<PreviewListCost>>

    /**
     * The Boolean is sent as the text true or false.
     */
    @FormUrlEncoded
    @POST("/client/api/ritm/options/")
    suspend fun getOptions(@Field("isCorporate") isCorporate: Boolean): Response<ServerResponse<OptionsList>>

    /**
     * LanguageInterceptor forces lang=ru for this path, whatever the device language.
     */
    @POST("/client/api/ritm/tariffs")
    suspend fun getTariffs(): Response<ServerResponse<TariffListResponse>>

    // === Геоданные и поиск ===

    @GET("/Api/Application/Version2/Dicts/Railways")
    suspend fun getRailways(): Response<List<RoutePointResponse>>

    /**
     * The list is the entire body and is not wrapped in ServerResponse.
     */
    @GET("/Api/Application/Version2/Dicts/Airports")
    suspend fun getAirports(): Response<List<RoutePointResponse>>

    /**
     * Both values are URL-encoded into the query, and the route comes back as nested lists of
     * doubles inside ServerResponse.
     */
    @GET("/client/api/route")
    fun getRoute(
        @Query("from") from: String,
        @Query("to") to: String
    ): k_2<ServerResponse<List<List<Double>>>>

    @GET("/client/api/geocode")
    fun geocode(@Query("address") address: String): k_2<GeocodeResponse>

    /**
     * The URL already has a ?, so LanguageInterceptor appends &lang=... after the latlon
     * parameter.
     */
    @GET("/client/api/geocode-reverse")
    fun reverseGeocode(@Query("latlon") latlon: String): k_2<Response<ReverseGeocodeResponse>>

    @GET("/client/api/autocomplete")
    fun autocomplete(@Query("address") address: String): k_2<Response<SuggestResponse>>

    /**
     * Coordinates are sent as Double text, for example 55.75, and radius as an integer.
     */
    @FormUrlEncoded
    @POST("/client/api/driver/")
    fun getDrivers(
        @Field("lat") lat: Double,
        @Field("lon") lon: Double,
        @Field("radius") radius: Int
    ): k_2<Response<ServerResponse<DriversListResponse>>>

    // === Конфигурация и приложение ===

    @GET
    fun getConfig(@Url url: String = System.getProperty("taxi.server", "https://www.app-config.example/") + "appconfig.php"): k_2<Config>

    @GET("/client/api/ritm/apk-version")
    fun getApkVersion(): k_2<ApkVersionDTO>

    // === Избранное ===

    @POST("/client/api/favorite/list/")
    suspend fun getFavorites(): Response<ServerResponse<FavoritesList>>

    /**
     * Rx twin of getFavorites. Its path is in matchingPaths, so the account fields form the body.
     */
    @POST("/client/api/favorite/list/")
    fun getFavoritesList(): k_2<Response<ServerResponse<FavoritesList>>>

    @FormUrlEncoded
    @POST("/client/api/favorite/add/")
    fun addFavorite(@Field("address") address: String): k_2<Response<ServerResponse<Any?>>>

    @FormUrlEncoded
    @POST("/client/api/favorite/remove/")
    fun removeFavorite(@Field("id") id: Int): k_2<Response<ServerResponse<Any?>>>

    // === Корпоративные ===

    @FormUrlEncoded
    @POST("/Api/Application/Version2/Corporate/HasCorp")
    fun hasCorp(
        @Field("phone") phone: String,
        @Field("hash") hash: String
    ): k_2<ServerResponse<HasCorpResponse>>

    /**
     * The caller supplies phone and hash, and as a form body the request also receives
     * AuthInterceptor's fields when the account is authorized.
     */
    @FormUrlEncoded
    @POST("/Api/Application/Version2/Corporate/Info")
    fun getCorporateInfo(
        @Field("phone") phone: String,
        @Field("hash") hash: String
    ): k_2<ServerResponse<CorporateInfoResponse>>

    @POST("/client/api/ritm/order-restrictions")
    suspend fun checkOrderRestrictions(@Body body: BodyForCorp): Response<CorpResponse>

    /**
     * There is no return value, and the response body is discarded.
     */
    @FormUrlEncoded
    @POST("/Api/Application/Version2/Corporate/SendInfoCorp")
    suspend fun sendCorpInfo(
        @Field("name") name: String,
        @Field("phone") phone: String
    )

    /**
     * The Single variant here and the suspend variant below post to the same path, with secret
     * sent as a plain form field.
     */
    @FormUrlEncoded
    @POST("/client/api/profile/client")
    fun getClientProfile(@Field("secret") secret: String): k_2<Response<ServerResponse<CorporateResponse>>>

    @FormUrlEncoded
    @POST("/client/api/profile/client")
    suspend fun fetchClientProfile(@Field("secret") secret: String): Response<ServerResponse<CorporateResponse>>

    // === Бонусы ===

    @FormUrlEncoded
    @POST("/Api/Application/Version2/Account/HistoryBonusTransactions")
    fun getBonusHistory(
        @Field("phone") phone: String,
        @Field("hash") hash: String,
        @Field("page") page: Int,
        @Field("take") take: Int?
    ): k_2<BonusHistoryResponse>

    // === Обратная связь ===

    @FormUrlEncoded
    @POST("/client/api/feedback/add")
    fun sendFeedback(
        @Field("order") order: String,
        @Field("stars") stars: String,
        @Field("comment") comment: String
    ): k_2<Response<ServerResponse<Any?>>>

    /**
     * rating goes in the field named like, and date and duration are sent as Long text.
     */
    @FormUrlEncoded
    @POST("/client/api/feedback/during-trip")
    fun sendTripFeedback(
        @Field("order") order: String,
        @Field("like") rating: Int,
        @Field("comment") comment: String,
        @Field("reason") reason: String,
        @Field("date") date: Long,
        @Field("geo") geo: String,
        @Field("speed") speed: Int,
        @Field("duration") duration: Long
    ): k_2<Response<ServerResponse<Any?>>>

    @FormUrlEncoded
    @POST("/client/api/feedback/skip")
    fun skipFeedback(@Field("order") orderId: String): k_2<Response<ServerResponse<Any?>>>

    /**
     * This is multipart, not a FormBody, and its path is not in matchingPaths, so AuthInterceptor
     * leaves it alone. The caller supplies phone and hash as named parts.
     */
    @Multipart
    @POST("/Api/Application/Version2/FrontLog/SendLog")
    fun sendLog(
        @Part("phone") phone: RequestBody,
        @Part("hash") hash: RequestBody,
        @Part logFile: MultipartBody.Part
    ): k_2<Response<Any?>>

    /**
     * This posts no fields. Its matchingPaths entry lets AuthInterceptor build the whole body from
     * the account.
     */
    @POST("/client/api/ritm/call")
    fun call(): k_2<Response<ServerResponse<Any?>>>
}
