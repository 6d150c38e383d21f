package app.order2

import android.os.Looper
import app.di.TestComponent
import com.google.android.gms.maps.model.LatLng
import com.privatix.taxiritm.network.models.autocomplete.objects.SuggestAddress
import io.reactivex.rxjava3.observers.BaseTestConsumer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.taxiserver.TaxiServer
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking

/** The address picker's places: search suggestions, geocode, reverse geocode and airports. */
@RunWith(RobolectricTestRunner::class)
class LocationRepositoryImplTest {

    private val repository = TestComponent.get().locationRepository()

    /** The answers come back on the main thread. */
    private fun <T : BaseTestConsumer<*, T>> T.awaitOnMain(): T {
        var waits = 0
        while (!await(10, TimeUnit.MILLISECONDS) && waits++ < 500) shadowOf(Looper.getMainLooper()).idle()
        return assertNoErrors()
    }

    @Test
    fun aSearchSuggestsAddressesAndAChosenOneIsGeocoded() {
        val suggestions = repository.login("Тверская", null).test().awaitOnMain().values().single()
        assertEquals(listOf("Тверская улица, 7", "Тверская улица, 13"), suggestions.map { it.title })
        assertEquals(LatLng(55.7579, 37.611), suggestions[0].location)

        // the point comes from the geocode call, not from the suggestion
        val chosen = (suggestions[1].item as SuggestAddress).apply { lat = 0.0; lon = 0.0 }
        val located = repository.fetchRouteTo(chosen).test().awaitOnMain().values().single()
        assertEquals(55.7616, located.lat, 0.0)
        assertEquals(37.6087, located.lon, 0.0)
    }

    @Test
    fun aPointOnTheMapIsNamedByTheNearestAddress() {
        val point = repository.findRoutePoint(RuntimeEnvironment.getApplication(), LatLng(55.7516, 37.5963))
            .test().awaitOnMain().values().single()

        assertEquals("улица Арбат, 10", point.description)
        assertEquals("Москва", point.city)
    }

    @Test
    fun airportsComeAsNamedPointsFromTheServersGeoJson() {
        val airports = runBlocking { repository.getAirportEntrancesSuspend(RuntimeEnvironment.getApplication()) }

        assertEquals(3, airports.size)
        assertTrue(airports[0].description, airports[0].description in listOf("Шереметьево", "Sheremetyevo"))
        assertEquals(LatLng(55.9726, 37.4146), airports[0].geoPoint)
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
