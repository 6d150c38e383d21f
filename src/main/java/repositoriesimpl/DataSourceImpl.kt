package repositoriesimpl

import app.network.TaxiApi
import com.privatix.taxiritm.network.models.status.objects.Config
import io.reactivex.rxjava3.core.Single
import repositories.DataSource

/** Reads the remote app settings through the shared api. */
class DataSourceImpl(taxiApi: TaxiApi) : DataSource {

    @JvmField
    val api = SettingsCall(taxiApi)

    /** fetchData asks the server for the app config (the minimum build among it). */
    class SettingsCall(private val taxiApi: TaxiApi) {
        fun fetchData(): Single<Config> = taxiApi.getConfig()
    }
}
