package app.order2

import android.os.Looper
import app.di.TestComponent
import io.reactivex.rxjava3.observers.BaseTestConsumer
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import state.AuthFlow
import stubs.taxiserver.TaxiServer
import java.util.concurrent.TimeUnit

/** The app's UserRepository: profile saved and loaded, favourites added, listed and removed, account deleted and signed out. */
@RunWith(RobolectricTestRunner::class)
class ProfileRepositoryImplTest {

    private val repository = TestComponent.get().userRepository.get() as ProfileRepositoryImpl

    /** The answers come back on the main thread. */
    private fun <T : BaseTestConsumer<*, T>> T.awaitOnMain(): T {
        var waits = 0
        while (!await(10, TimeUnit.MILLISECONDS) && waits++ < 500) shadowOf(Looper.getMainLooper()).idle()
        return assertNoErrors()
    }

    @Test
    fun aSavedProfileIsLoadedBack() {
        val account = TestComponent.signIn(server, "79001110001")
        account.name = "Анна"
        account.email = "anna@example.org"
        account.birthDate = 631152000L

        repository.save(account).test().awaitOnMain().assertComplete()
        val loaded = repository.getSettings().test().awaitOnMain().values().single()

        assertEquals("Анна", loaded.name)
        assertEquals("anna@example.org", loaded.email)
        assertEquals(631152000L, loaded.birthDate)
    }

    @Test
    fun aFavouriteIsAddedListedAndRemoved() = runBlocking<Unit> {
        TestComponent.signIn(server, "79001110002")

        // FavoriteViewModel's order: street, point, porch, name, comment
        repository.addCard("Тверская улица, 7", "55.7579,37.611", "2", "Дом", "").test().awaitOnMain().assertComplete()
        val favourite = repository.getFavoritesSus().single()
        assertEquals("Тверская улица, 7", favourite.address)
        assertEquals("55.7579,37.611", favourite.point)
        assertEquals("Дом", favourite.name)

        repository.cancelOrder(favourite.id).test().awaitOnMain().assertComplete()
        repository.loadProfile().test().awaitOnMain().assertValue(emptyList())
    }

    @Test
    fun aDeletedAccountIsGoneFromTheServerAndSignOutSignsTheRiderOut() {
        val account = TestComponent.signIn(server, "79001110003")
        account.phone = account.number

        repository.clearProfile(account).test().awaitOnMain().assertComplete()
        repository.signOut().test().awaitOnMain().assertComplete()

        assertTrue(server.logLines().contains("profile cleared for 79001110003"))
        assertEquals(AuthFlow.AuthState.UNKNOWN, repository.authState.state)
        assertFalse(repository.preferencesManager.currentSession().isAuth)
        assertFalse(repository.accountState.account.isAuth)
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
