package app.order2

import android.os.Looper
import io.reactivex.rxjava3.observers.BaseTestConsumer
import app.di.TestComponent
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit
import stubs.taxiserver.TaxiServer

/** The sign-in code is asked for, and a corporate rider is found and joined by code. */
@RunWith(RobolectricTestRunner::class)
class ProfileRepositoryTest {

    private val repository = TestComponent.get().profileRepository.get()

    /** The answers come back on the main thread. */
    private fun <T : BaseTestConsumer<*, T>> T.awaitOnMain(): T {
        var waits = 0
        while (!await(10, TimeUnit.MILLISECONDS) && waits++ < 500) shadowOf(Looper.getMainLooper()).idle()
        return assertNoErrors()
    }

    @Test
    fun aSignInCodeIsSentAndTheNumberKept() {
        repository.sendAttractedBy("79001112244", "").test().awaitOnMain().assertComplete()

        assertNotNull(server.lastSignInCode("79001112244"))
        assertEquals("79001112244", repository.preferences.sharedPreferences.getString("SMS_SENT_NUMBER", null))
    }

    @Test
    fun aCorporateRiderIsFoundAndJoinedByTheCompanyCode() = runBlocking {
        val account = TestComponent.signIn(server, "79990000007")

        repository.fetchCorporateObservable(account.number, account.hash).test().awaitOnMain().assertValue(true)
        assertEquals("ООО «Ромашка»", repository.loadCorporateResponse("ROMASHKA7").corporate.name)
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
