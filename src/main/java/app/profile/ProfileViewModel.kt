package app.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.location.UserRepository
import com.privatix.taxiritm.data.domain.models.Account
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * State of the profile screen and its avatar dialog: the account last loaded, the avatar address
 * after an upload, and the requests that end with this view model.
 */
class ProfileViewModel(
    val profileRepository: UserRepository
) : ViewModel() {

    /** The repository under the name the dialog buttons read it by. */
    val repository: UserRepository
        get() = profileRepository

    val accountState = MutableLiveData<Account>()

    val avatarUrl = MutableLiveData<String>()

    val disposables = CompositeDisposable()

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
