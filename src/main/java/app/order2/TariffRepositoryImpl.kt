/*
 * Loads tariffs from the API and keeps a separate in-memory cache for private tariffs and for
 * corporate ones. It also keeps a selected tariff in step with the loaded list. estimateTariffs
 * picks the source by CountType. Each getter returns its cached list when that list is non-empty.
 * Otherwise it fetches, replaces the cache and returns the fetched list. The selection is always a
 * fresh Tariff built from the given tariff's id and name, with its taxiClass copied over.
 */
package app.order2

import android.content.Context
import app.data.location.TariffRepository
import app.network.TaxiApi
import com.privatix.taxiritm.data.domain.models.Account
import com.privatix.taxiritm.data.domain.models.order.CountType
import com.privatix.taxiritm.network.models.profile.objects.CorporateResponse
import com.privatix.taxiritm.network.models.tariffs.objects.Tariff
import com.privatix.taxiritm.network.models.tariffs.objects.TariffListResponse
import app.locale.LanguageResolver
import data.DataManager

class TariffRepositoryImpl(
    val apiService: TaxiApi,
    val dataManager: DataManager
) : TariffRepository {

    override var selectedTariff: Tariff? = null

    /**
     * Локальные кэши — для повторного доступа
     * без лишних запросов.
     */
    val cachedPrivateTariffs = mutableListOf<Tariff>()
    val cachedCorporateTariffs = mutableListOf<Tariff>()

    override fun selectTariff(tariff: Tariff?) {
        // --- Создаём новый объект Tariff на основе текущего ---
        selectedTariff = Tariff(
            tariff!!.id,
            tariff.name,

        ).apply { taxiClass = tariff.taxiClass }
    }

    override suspend fun estimateTariffs(
        context: Context,
        account: Account,
        type: CountType
    ): List<Tariff> {
        val tariffs = when (type) {
            CountType.CORPORATE -> getCorporateTariffs(account)
            else -> getPrivateTariffs()
        }
        LanguageResolver.getLanguage(context).code

        // An empty result leaves the current selection untouched.
        if (tariffs.isNotEmpty()) {
            if (selectedTariff == null) {
                selectTariff(tariffs[0])
            } else {
                // Every tariff with a matching taxiClass is selected in turn, so the last match
                // wins, and with no match the old selection stays. For example, classes [A, B, A]
                // with A selected ends on the third.
                for (tariff  in tariffs) {
                    // выбираем тариф того же класса, что и текущий
                    if (tariff.taxiClass == selectedTariff!!.taxiClass) {
                        selectTariff(tariff)
                    }
                }
            }
        }

        return tariffs
    }

    suspend fun getCorporateTariffs(account: Account): List<Tariff> {
        // An empty fetched list is never cached, so every call then queries the API again.
        if (cachedCorporateTariffs.isNotEmpty()) {
            return cachedCorporateTariffs
        }

        val secret = account.corporateData.secret
                val response1 =
            apiService.fetchClientProfile(secret)
        // A missing body or data throws NullPointerException via !!, which propagates out of
        // estimateTariffs.
        val response = response1.body()!!
        val corporateResponse = response.data!!

        val tariffs = (corporateResponse as CorporateResponse).corporate.tariffs
        // Clearing first keeps the cache from holding two copies of the list.
        cachedCorporateTariffs.clear()
        cachedCorporateTariffs.addAll(tariffs)
        return tariffs
    }

    suspend fun getPrivateTariffs(): List<Tariff> {
        if (cachedPrivateTariffs.isNotEmpty()) {
            return cachedPrivateTariffs
        }

        val response1 =
            apiService.getTariffs()
        val response = response1.body()!!
        val tariffResponse =
            response.data!!

        val tariffs = (tariffResponse as TariffListResponse).tariffs
        cachedPrivateTariffs.clear()
        cachedPrivateTariffs.addAll(tariffs!!)
        return tariffs
    }

}
