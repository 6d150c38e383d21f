/*
 * Holds the about screen's state and its account dependencies. sendLogs writes the visibility
 * flag, the upload subscription and sendResult, and AboutObserver reads sendResult and resets it.
 */
package aboutscreen

import io.reactivex.rxjava3.disposables.Disposable as b_2
import app.account.AccountProvider
import android.app.Application
import androidx.databinding.ObservableField as j_2
import androidx.databinding.ObservableInt as l_2
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData as B_2
import kotlinx.coroutines.flow.MutableSharedFlow
import repository.AccountRepository

class AboutViewModel(
    application: Application,
    val accountRepository: AccountRepository,
    val accountState: AccountProvider
) : AndroidViewModel(application) {

    val textLiveData = j_2<String>()

    init {
        j_2<String>()
    }

    /**
     * Holds a View visibility constant that sendLogs sets from the account's isAuth.
     */
    val observableFlag = l_2()

    /**
     * The subscription of the latest log upload. sendLogs replaces it on each call, and onCleared
     * disposes it.
     */
    var disposable: b_2? = null

    /**
     * Three states: null means no result is pending, true means the upload succeeded and false
     * means it failed.
     */
    val sendResult = B_2<Boolean?>(null)

    val reportEvents = MutableSharedFlow<Unit>()

    val reportEventsFlow = reportEvents

    /**
     * Disposes the subscription only while it is still live, then drops the reference.
     */
    override fun onCleared() {
        disposable.let {
            if (
                it != null &&
                it.isDisposed.not()
            ) {
                disposable?.dispose()
                disposable = null
            }
        }
        super.onCleared()
    }
}
