package zenvobex

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import account.AccountProvider
import app.analytics.AnalyticsRepository
import becomedriverstate.ZenvoBexState

class ZenvoBexViewModel(
    private val repository: AnalyticsRepository?,
    private val accountState: AccountProvider
) : ViewModel() {
    val disposables = H8.a_2()
    val state: MutableLiveData<ZenvoBexState>

    init {
        // Starts in DEFAULT, which the observer leaves unhandled.
        state = MutableLiveData(ZenvoBexState.DEFAULT)
    }

    /**
     * Disposes everything held in disposables when the view model is cleared.
     */
    override fun onCleared() {
        disposables.dispose()
    }
}
