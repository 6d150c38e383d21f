package app.data.location

import android.app.Application
import app.ui.payment.PaymentMethodWrapper
import com.privatix.taxiritm.data.domain.models.order.Order
import com.privatix.taxiritm.network.models.corp.BodyForCorp
import com.privatix.taxiritm.network.models.corp.CorpResponseAvailableAddress
import com.privatix.taxiritm.network.models.history.objects.HistoryItem
import com.privatix.taxiritm.network.models.options.objects.Option
import com.privatix.taxiritm.network.models.order.objects.OrderBody
import com.privatix.taxiritm.network.models.order.objects.TariffCosts
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/** Orders on the server: cost, options, creating and paying, the active list and the history. */
interface OrderRepository {

    suspend fun callMethod(orderId: Int, method: PaymentMethodWrapper?, active: Boolean)

    fun getActiveOrders(): Single<List<Order>>

    suspend fun getAllTariffsCostEstimate(orderBody: OrderBody): TariffCosts

    suspend fun getHistorySuspend(): List<HistoryItem>?

    suspend fun getListForCorp(corp: BodyForCorp): List<CorpResponseAvailableAddress>?

    suspend fun getOrderOptions(application: Application, fromMap: Boolean, update: Boolean): List<Option>

    suspend fun makeOrder(orderBody: OrderBody, showCreate: Boolean): Order

    /** Tells the server the user has left the order (the leave action of its notification). */
    fun leaveOrder(orderId: Int): Completable

    /** Asks the company to call the user back about the order (E46 carries only the account). */
    fun requestCall(): Completable

    suspend fun removeHistoryItem(id: Int): Boolean
}
