/*
 * Contract for estimating tariffs for an account and count type, where the result list may be
 * null, and for holding a selected tariff, set via selectTariff or by assignment.
 */
package app.data.location

import android.content.Context
import com.privatix.taxiritm.data.domain.models.Account
import com.privatix.taxiritm.data.domain.models.order.CountType
import com.privatix.taxiritm.network.models.tariffs.objects.Tariff

interface TariffRepository {

    suspend fun estimateTariffs(
        context: Context,
        account: Account,
        type: CountType
    ): List<Tariff>?

    fun selectTariff(tariff: Tariff?): kotlin.Unit

    /**
     * Null until a tariff is selected.
     */
    var selectedTariff: Tariff?
}
