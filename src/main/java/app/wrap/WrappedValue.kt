package app.wrap

import android.app.Application
import android.view.View
import app.data.location.PlacesDataSource
import app.data.location.TariffRepository
import app.data.location.UserRepository
import androidx.paging.LoadType
import androidx.core.view.OnApplyWindowInsetsListener as InsetsListener
import androidx.core.view.WindowInsetsCompat as PanelFinishBinding
import com.privatix.taxiritm.data.domain.models.Account
import com.privatix.taxiritm.data.domain.models.order.CountType
import com.google.android.material.snackbar.BaseTransientBottomBar
import java.io.Serializable
import java.util.concurrent.TimeUnit
/*
 * Two roles run library internals that no public API reaches, and nothing in the app builds them:
 * the duration constructor (a timed cache on a task pool of a library not identified) and the
 * window-insets listener of Material's BaseTransientBottomBar (its inset fields are private). Their
 * imports and members stand below as comments.
import app.cache.TimedCache
import app.tasks2.TaskPool
 */

/**
 * Each constructor fixes what value holds, and members cast value to the type they need, so call
 * only the members that match the constructor used.
 */
class WrappedValue<T> internal constructor(val value : T) {

    // Only refresh loads may be started without a key.
    constructor(type: LoadType, key: Any?) : this(key as T) {
        if (type != LoadType.REFRESH && key == null) {
            throw IllegalArgumentException("Key must be non-null for prepend/append")
        }
    }

    // Returns the estimated tariffs paired with the id of the selected tariff, if any.
    suspend fun fetchTariffAndId(
        application: Application,
        account: Account,
        type: CountType): Serializable {

        // Throws ClassCastException unless this wrapper was built from a TariffRepository.
        val listPrice = (value as TariffRepository).estimateTariffs(
            context = application,
            account = account,
            type = type,
        )
        val selectedTariff = (value as TariffRepository).selectedTariff
        // The Pair is returned as Serializable, and its second element is null when no tariff is
        // selected.
        return listPrice to selectedTariff?.id
    }

    constructor(
        profileRepository : UserRepository
    ) : this(profileRepository as T)

    /*
    constructor(
        duration: Long,
        timeUnit: TimeUnit
    ) : this(TimedCache(TaskPool.DEFAULT, duration, timeUnit) as T)
    */


    constructor(
        tariffsRepository : TariffRepository
    ) : this(tariffsRepository as T)

    /*
    // Stores the insets on the wrapped bottom bar and lets it re-apply them.
    override fun onApplyWindowInsets(v: View?, insets: PanelFinishBinding): PanelFinishBinding {
        (value as BaseTransientBottomBar<*>).m = insets.start()
        (value as BaseTransientBottomBar<*>).n = insets.top()
        (value as BaseTransientBottomBar<*>).o = insets.end()
        (value as BaseTransientBottomBar<*>).f()
        // Insets are passed on unchanged.
        return insets
    }
    */

    constructor(
        locationRepository : PlacesDataSource
    ) : this(locationRepository as T)

    /**
     * Keeps insertion order and ignores duplicate elements.
     */
    constructor() : this(LinkedHashSet<Any?>() as T)


    constructor(bottomBar : BaseTransientBottomBar<*>) : this(bottomBar as T)



}
