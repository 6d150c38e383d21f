package app.order2

import com.privatix.taxiritm.data.domain.models.Account
import com.privatix.taxiritm.data.domain.models.order.CountType
import app.di.TestComponent
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.taxiserver.TaxiServer

/** The tariffs come from the server, are kept, and a first one is chosen. */
@RunWith(RobolectricTestRunner::class)
class TariffRepositoryImplTest {

    @Test
    fun privateTariffsAreLoadedOnceAndTheFirstIsSelected() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val repository = TestComponent.get().tariffRepository.get()

        val tariffs = repository.estimateTariffs(context, Account.GUEST, CountType.TAXIMETER)
        repository.estimateTariffs(context, Account.GUEST, CountType.TAXIMETER)

        assertEquals(listOf("Эконом", "Комфорт", "Бизнес"), tariffs!!.map { it.name })
        assertEquals(1, repository.selectedTariff!!.id)
        // the second call is answered from the cache
        assertEquals(1, server.logLines().count { it.startsWith("POST /client/api/ritm/tariffs") })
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
