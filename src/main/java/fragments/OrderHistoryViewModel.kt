/*
 * Loads order history on a background thread and splits it into regular and corporate rows,
 * publishing each list through LiveData with a loading flag around every load. A load starts on
 * creation and again on each fetchHistory call. Values are posted rather than set, because the
 * work runs off the main thread.
 */
package fragments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.AccountProvider
import app.history.items.HistoryRow
import app.history.items.toRows
import app.order2.OrderRepositoryImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OrderHistoryViewModelNew(
    private val orderRepository: OrderRepositoryImpl,
    private val accountState: AccountProvider
) : ViewModel() {

    private val isLoading = MutableLiveData<Boolean>()
    val loadingLive: LiveData<Boolean>
        get() = isLoading
    private val historyItems = MutableLiveData<List<HistoryRow>>(emptyList())
    val historyItemsLive: LiveData<List<HistoryRow>>
        get() = historyItems
    private val corporateItems = MutableLiveData<List<HistoryRow>>(emptyList())
    val corporateItemsLive: LiveData<List<HistoryRow>>
        get() = corporateItems

    init {
        fetchHistory()
    }

    /**
     * Returns the launched Job so callers can wait for it. For example, with costs "", "0" and
     * "120", the first two become corporate rows only when the account has corporate activated,
     * and "120" is always regular.
     */
    fun fetchHistory() = viewModelScope.launch(Dispatchers.IO) {
        isLoading.postValue(true)
        val account = accountState.account
        // A null result is treated as no history.
        val data = orderRepository.getHistorySuspend() ?: emptyList()
        val corporateItem = if (account.isCorporateActivated) {
            data.filter {
                it.cost.isEmpty() || it.cost == "0"
            }
        } else emptyList()
        val regularItem = data.filter {
            !(it.cost.isEmpty() || it.cost == "0")
        }
        historyItems.postValue(regularItem.toRows())
        corporateItems.postValue(corporateItem.toRows())
        isLoading.postValue(false)
    }
}
