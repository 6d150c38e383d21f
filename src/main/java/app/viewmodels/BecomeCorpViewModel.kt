package app.viewmodels

import androidx.lifecycle.ViewModel
import app.data.location.UserRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class BecomeCorpViewModel(
    val profileRepository: UserRepository
) : ViewModel() {

    /**
     * No replay is configured, so an emission made while nothing collects is not kept for later
     * collectors.
     */
    val mutableSuccess = MutableSharedFlow<Unit>()
    val success: SharedFlow<Unit> = mutableSuccess

    val mutableErrors = MutableSharedFlow<Throwable>()
    val errors: SharedFlow<Throwable> = mutableErrors

}
