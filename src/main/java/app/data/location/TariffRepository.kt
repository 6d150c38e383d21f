package app.data.location

import android.content.Context
import com.privatix.taxiritm.data.domain.models.Account
import com.privatix.taxiritm.data.domain.models.order.CountType
import com.privatix.taxiritm.network.models.tariffs.objects.Tariff

interface TariffRepository {

    /**
     * Callers must handle null as well as an empty list.
     */
    suspend fun obtainTariffs(
        context: Context,
        startAccount: Account,
        tariffsType: CountType
    ): List<Tariff>?

    fun saveTariff(tariff: Tariff): kotlin.Unit

    /**
     * Non-null, so a tariff must be returned even before any saveTariff.
     */
    fun loadTariff(): Tariff
}
