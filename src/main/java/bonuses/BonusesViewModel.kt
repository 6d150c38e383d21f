package bonuses

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.liveData
import app.bonus.BonusPrevKeyResolver
import app.di.AppComponent
import app.di.HiltApplicationBase
import app.model.TransferError
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * The bonuses screen: the bonus history paged from the server (20 a page), the promo code
 * repository with the requests it keeps, and the states the screen and its sheets show.
 */
class BonusesViewModel(application: Application) : AndroidViewModel(application) {

    private val component =
        (application as HiltApplicationBase).generatedComponent() as AppComponent

    val repository = PromoRepository(component.taxiApi.get(), component.userRepository.get())

    val disposables = CompositeDisposable()

    val uiState = MutableLiveData<BonusesUiState>()
    val eTransferError = MutableLiveData<TransferError>()
    val loading = MutableLiveData<Boolean>()
    val snackbarMessage = MutableLiveData<Int>()

    val pagingData: LiveData<PagingData<Any>> = Pager(PagingConfig(pageSize = 20)) {
        BonusPrevKeyResolver(component.taxiApi.get(), component.accountProvider.get())
    }.liveData.cachedIn(viewModelScope)

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
