/*
 * Turns the leave-request sheet's loading, sent and error reports into one state stream that
 * starts at DEFAULT, which ZenvoBexStateObserver renders.
 */
package zenvobex

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.account.AccountProvider
import common.BecomeDriverRepository as AnalyticsRepository
import becomedriverstate.ZenvoBexState
import io.reactivex.rxjava3.disposables.CompositeDisposable

class ZenvoBexViewModel(
    val repository: AnalyticsRepository,
    val accountState: AccountProvider
) : ViewModel() {
    val disposables = CompositeDisposable()

    // What the leave-request sheet reports about its request; state follows them.
    val loading = MutableLiveData<Boolean>()
    val requestSent = MutableLiveData<Boolean>()
    val error = MutableLiveData<Throwable>()

    val state: MutableLiveData<ZenvoBexState>

    init {
        state = MediatorLiveData<ZenvoBexState>().apply {
            value = ZenvoBexState.DEFAULT
            // Only true values switch the state; loading going false keeps the last state, so
            // LOADING stays until requestSent or error arrives.
            addSource(loading) { if (it) value = ZenvoBexState.LOADING }
            addSource(requestSent) { if (it) value = ZenvoBexState.SUCCESS }
            // A failed request only takes the progress away.
            addSource(error) { value = ZenvoBexState.WAITING }
        }
    }

    override fun onCleared() {
        // Disposing on clear stops the subscriptions added to disposables once the view model is
        // gone.
        disposables.dispose()
    }
}
