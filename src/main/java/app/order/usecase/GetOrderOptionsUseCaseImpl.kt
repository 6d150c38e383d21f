package app.order.usecase

import android.app.Application
import app.data.location.OrderRepository
import app.domain.GetOrderOptionsUseCase
import data.LocationProvider
import app.preferences.OrderAddOptionsType
import com.privatix.taxiritm.network.models.options.objects.Option

class GetOrderOptionsUseCaseImpl(
    private val orderRepository: OrderRepository,
    private val preferencesManager: LocationProvider
) : GetOrderOptionsUseCase {

    /**
     * Returns the repository options together with the saved on/off choices keyed by option id.
     */
    override suspend fun getOrderOptions(
        context: Application,
        isGoogleServicesAvailable: Boolean,
        forCorporate: Boolean
    ): Pair<List<Option>, Map<Int, Boolean>> {
        val options = orderRepository.getOrderOptions(
            context,
            isGoogleServicesAvailable,
            forCorporate
        )

        // A missing key falls back to "{}", which parses to an empty map.
        val json =
            preferencesManager.sharedPreferences.getString("STORE_ORDER_ADD_OPTIONS", "{}")
        val type = OrderAddOptionsType().type
        val rawOptions = preferencesManager.gson.fromJson<HashMap<String, Int?>>(json, type)
        // Saved options are stored as 1/0 flags.
        val orderAddOptions = rawOptions.mapValues { (_, value) -> value == 1 }
            // JSON keys are text; the order screen and the options sheet read the choices by the id.
            .mapKeys { (key, _) -> key.toInt() }

        return Pair(options, orderAddOptions)
    }
}
