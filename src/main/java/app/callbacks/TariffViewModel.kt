/*
 * Holds four data sources, three SingleLiveEvent outputs and three nullable RxJava observer slots
 * for tariff activation state, corporate info and a loading flag. onCleared disposes whatever
 * observers the slots hold when the ViewModel is discarded.
 */
package app.callbacks

import androidx.lifecycle.ViewModel
import app.account.AccountProvider
import app.order2.ProfileRepository
import app.data.location.TariffRepository
import data.LocationProvider
import io.reactivex.rxjava3.internal.disposables.DisposableHelper as Disposables
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver as ConsumerObserver
import app.util2.SingleLiveEvent
import com.privatix.taxiritm.data.domain.models.CorporateInfo

class TariffViewModel(
    rateRepository: ProfileRepository,
    val accountState: AccountProvider,
    val preferencesManager: LocationProvider,
    val tariffsRepository: TariffRepository
) : ViewModel() {
    val rateRepository: ProfileRepository = rateRepository

    val tariffs = SingleLiveEvent<ActivationState>()
    val corporateInfo = SingleLiveEvent<CorporateInfo>()
    val loading = SingleLiveEvent<Boolean>()

    /**
     * Each slot keeps the observer of one running request so that onCleared can dispose it; all
     * three start as null.
     */
    var tariffsSubscription: ConsumerObserver<*>? = null
    var accountSubscription: ConsumerObserver<*>? = null
    var preferencesSubscription: ConsumerObserver<*>? = null

    public override fun onCleared() {
        // A slot is skipped when it is null or already disposed, so clearing also works when a
        // request never started or already finished.
        tariffsSubscription?.takeUnless { it.isDisposed }?.also { Disposables.dispose(it) }
        accountSubscription?.takeUnless { it.isDisposed }?.also { Disposables.dispose(it) }
        preferencesSubscription?.takeUnless { it.isDisposed }?.also { Disposables.dispose(it) }

        super.onCleared()
    }
}
