package app.order2

import android.os.Looper
import com.google.android.gms.maps.model.LatLng
import com.privatix.taxiritm.data.domain.models.PaymentMethod
import com.privatix.taxiritm.data.domain.models.order.Order
import com.privatix.taxiritm.network.models.RoutePointDTO
import com.privatix.taxiritm.network.models.order.objects.OrderBody
import app.di.TestComponent
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit
import stubs.taxiserver.TaxiServer

/** Cost, options, a new order and the active list, each through the server. */
@RunWith(RobolectricTestRunner::class)
class OrderRepositoryImplTest {

    private val context = RuntimeEnvironment.getApplication()
    private val component = TestComponent.get()
    private val repository = component.orderRepository()

    private fun body() = OrderBody(1, listOf(1, 2), null,
        listOf(RoutePointDTO("Тверская улица, 7", LatLng(55.7579, 37.611)),
            RoutePointDTO("Ленинский проспект, 30", LatLng(55.708, 37.587))),
        "", emptyMap(), PaymentMethod.CASH, 1, null, null, null, null, null)

    @Test
    fun costIsEstimatedForEachTariffAsked() = runBlocking {
        val costs = repository.getAllTariffsCostEstimate(body())

        assertEquals(listOf(1, 2), costs.cost.map { it.tariffId })
        assertTrue(costs.cost[1].amount > costs.cost[0].amount)
    }

    @Test
    fun optionsAreKeptForTheirLanguageUntilAnUpdateIsAsked() = runBlocking {
        val first = repository.getOrderOptions(context, false, false)
        repository.getOrderOptions(context, false, false)
        repository.getOrderOptions(context, false, true)

        assertEquals(3, first.size)
        assertEquals(2, server.logLines().count { it.startsWith("POST /client/api/ritm/options") })
    }

    @Test
    fun aNewOrderBecomesCurrentAndIsListedActive() = runBlocking {
        TestComponent.signIn(server, "79001112233")

        val order = repository.makeOrder(body(), true)
        val active = repository.getActiveOrders().test()
        // the answer comes back on the main thread
        var waits = 0
        while (!active.await(10, TimeUnit.MILLISECONDS) && waits++ < 500) shadowOf(Looper.getMainLooper()).idle()
        active.assertNoErrors()

        assertTrue(order.id > 0)
        assertEquals(order.id, component.ordersState.get().currentOrderId.get())
        assertEquals(listOf(order.id), active.values()[0].map { it.id })
    }

    @Test
    fun withNoActiveOrderListedTheEmptyOrderComesBack() = runBlocking {
        // a guest has no active orders on the server
        val order = repository.makeOrder(body(), false)

        assertSame(Order.EMPTY, order)
    }

    companion object {
        lateinit var server: TaxiServer

        @JvmStatic @BeforeClass
        fun startServer() {
            server = TaxiServer().start()
            System.setProperty("taxi.server", server.baseUrl())
        }

        @JvmStatic @AfterClass
        fun stopServer() = server.stop()
    }
}
