package app.domain

import android.app.Application
import com.privatix.taxiritm.network.models.options.objects.Option

/** The extra options of an order, with the rider's saved choices keyed by option id. */
interface GetOrderOptionsUseCase {
    suspend fun getOrderOptions(
        context: Application,
        isCorporate: Boolean,
        needToShow: Boolean
    ): Pair<List<Option>, Map<Int, Boolean>>
}
