/*
 * Implements the order repository on top of the taxi API, turning server responses into order,
 * cost, history and option models. Active orders, leaving and call requests are returned as RxJava
 * Single or Completable, while cost, history, options and order creation are suspend functions.
 * Order bodies are turned into JSON strings with Gson before they are sent. Options are cached in
 * DataManager under a language code, and makeOrder writes the current order id and the order list
 * into the shared OrdersState.
 */
package app.order2

import android.app.Application
import android.content.Context
import android.text.TextUtils
import data.DataManager
import app.data.location.OrderRepository
import app.network.TaxiApi
import app.locale.LanguageResolver
import orders.OrdersState
import app.ui.payment.PaymentMethodWrapper
import logging.Logger2
import com.privatix.taxiritm.data.domain.models.order.Order
import com.privatix.taxiritm.data.dto.ServerResponse
import com.privatix.taxiritm.network.models.activeorder.OrderDTO
import com.privatix.taxiritm.network.models.corp.BodyForCorp
import com.privatix.taxiritm.network.models.corp.CorpResponse
import com.privatix.taxiritm.network.models.corp.CorpResponseAvailableAddress
import com.privatix.taxiritm.network.models.history.objects.HistoryItem
import com.privatix.taxiritm.network.models.options.objects.Option
import com.privatix.taxiritm.network.models.options.objects.OptionsList
import com.privatix.taxiritm.network.models.order.objects.OrderBody
import com.privatix.taxiritm.network.models.order.objects.PreviewListCost
import com.privatix.taxiritm.network.models.order.objects.TariffCosts
import com.privatix.taxiritm.network.models.order.objects.WrapperCost
import com.google.gson.Gson
import java.util.Locale
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.operators.single.SingleMap
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn
import io.reactivex.rxjava3.schedulers.Schedulers

public class OrderRepositoryImpl (context: Context, private val apiService: TaxiApi, private val dataManager: DataManager, val ordersState: OrdersState, private val gson: Gson) : OrderRepository {

    /** The server's interface, for screens that send an order request of their own. */
    val api: TaxiApi get() = apiService

    override suspend fun callMethod(orderId: Int, method: PaymentMethodWrapper?, active: Boolean) {
        // Sends the first name of the chosen method, the card id only when it is positive (0
        // becomes null), and active as 1 or 0; method must not be null.
        apiService.payOrder(orderId, method!!.method.names[0], if (method.creditCardId > 0) method.creditCardId else null, if (active) 1 else 0)
    }

    // Maps the active orders response to Order models, subscribes on io and observes on the main thread
    override fun getActiveOrders() : Single<List<Order>> {
        // The inner map unwraps the response's data list and the outer map converts each DTO with
        // Order.fromActiveDTO.
        val orders = SingleMap(SingleMap(apiService.getActiveOrders()) { response -> response.data }) { orderDTOs ->
            orderDTOs.map { Order.fromActiveDTO(it) }
        }
        return SingleObserveOn(orders.subscribeOn(Schedulers.io()), AndroidSchedulers.mainThread())
    }

    override suspend fun getAllTariffsCostEstimate(orderBody: OrderBody) : TariffCosts {
        val raw_string = gson.toJson(orderBody)
        val response = apiService.getCost(raw_string)
        val serverResponse : ServerResponse<PreviewListCost>? = response.body()
        val listOfItems = serverResponse?.data
        Logger2.log("PreviewListCost is: %s", listOfItems)
        val costArrayList = mutableListOf<WrapperCost>()

        // The server returns costs as a map keyed by tariff id strings; each non-null entry is
        // copied with its key parsed as the id, so key "7" gives copy(7), and a non-numeric key
        // throws NumberFormatException. A missing body or data yields an empty list and a null
        // partnerId.
        listOfItems?.list?.keys?.forEach { key ->
            val tariffCost = listOfItems.list[key]
            tariffCost?.apply {
                val id = key.toInt()
                costArrayList += copy(id)
            }
        }

        return TariffCosts(listOfItems?.partnerId, costArrayList.toList())
    }

    override suspend fun getHistorySuspend() : List<HistoryItem>? {
        val response = apiService.getOrderHistory()
        val orderListHistory: ServerResponse<List<HistoryItem>>? = response.body()
        // Null when the body or its data is absent.
        val historyItemList : List<HistoryItem>? = orderListHistory?.data
        return historyItemList
    }

    override suspend fun getListForCorp(corp: BodyForCorp): List<CorpResponseAvailableAddress>? {
        val response = apiService.checkOrderRestrictions(corp)
        val orderListModel: CorpResponse? = response.body()
        // Null when the response has no body.
        return orderListModel?.availableAddress
    }

    override suspend fun getOrderOptions(application: Application, fromMap: Boolean, update: Boolean): List<Option> {
        return dataManager.run {
            val languageCode = LanguageResolver.getLanguage(application).code
            // Cached options are reused only when they were stored for the current language and
            // update is false; options cached for "en" are fetched again once the language is
            // "ru".
            options?.takeIf { languageCode == optionsCode && !update }?.run {
                return this
            }

            val response = apiService.getOptions(fromMap)
            // Throws if the body is null or its data is not an OptionsList.
            val optionsList = response.body()!!.data as OptionsList
            val orderOptions = optionsList.list
            // List and language code are stored together, so the next call in the same language
            // hits the cache.
            dataManager.options = orderOptions
            dataManager.optionsCode = languageCode
            return orderOptions
        }
    }

    /**
     * Only success or failure is kept; the work runs on the io scheduler and no observer thread is
     * set.
     */
    override fun leaveOrder(orderId: Int): Completable =
        apiService.leaveOrder(orderId).ignoreElement().subscribeOn(Schedulers.io())

    override fun requestCall(): Completable =
        apiService.call().ignoreElement().subscribeOn(Schedulers.io())

    override suspend fun makeOrder(orderBody: OrderBody, showCreate: Boolean): Order {
        val orderBodyString = gson.toJson(orderBody)
        // The create call's result is unused; the new order is found by fetching the active orders
        // again.
        apiService.createOrder(orderBodyString)
        val response = apiService.getActiveOrdersSuspend()
        val orderDTOs = response.data as List<OrderDTO>
        // With showCreate and at least one active order, the first DTO is taken as the new order
        // and becomes the current order.
        return if (showCreate && orderDTOs.isNotEmpty()) {
            val order = Order.fromActiveDTO(orderDTOs.first())
            Logger2.log("Current order id: %s", order.id)
            ordersState.currentOrderId.set(order.id)
            val copies = mutableListOf<Order>()
            // The order list is rebuilt from copies; a copy with the new order's id gets
            // isOrderStateChanged cleared, the fold records whether that id was found, and the new
            // order is appended only if it was not.
            ordersState.orders?.also { orderList ->
                val existed = orderList.fold(false) { _existed, orderItem ->
                    val nc = Order(orderItem)
                    if (orderItem.id == order.id) {
                        nc.isOrderStateChanged = false
                        true
                    } else {
                        _existed
                    }.also {
                        copies += nc
                    }
                }
                if (!existed) copies += order
            } ?: run { copies += order }
            ordersState.orders = copies
            order
        } else {
            // Prefers the order with the current id unless its status is "fail", for example
            // current id 5 with [3 ok, 5 fail] falls through to the first DTO, id 3, which is
            // returned because its status is not "fail".
            val currentId = ordersState.currentOrderId.get()
            val recent = orderDTOs.find {
                it.id == currentId && !TextUtils.equals("fail", it.status)
            }
            if (recent != null) Order.fromActiveDTO(recent)
            else if (orderDTOs.isEmpty()) Order.EMPTY
            else {
                val status = orderDTOs[0].status
                if (status == "fail") Order.EMPTY else Order.fromActiveDTO(orderDTOs[0])
            }
        }
    }

    override suspend fun removeHistoryItem(id: Int): Boolean {
        var response = apiService.removeFromHistory(id)
        // Success means the response's message equals "ok" ignoring case.
        val result = response.message().lowercase(Locale.getDefault())
        return TextUtils.equals(result, "ok")
    }
}
