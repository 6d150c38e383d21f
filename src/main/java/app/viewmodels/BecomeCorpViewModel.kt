/*
 * Holds the repository and two outcome flows. Each form submission runs in its own coroutine in
 * the view-model scope, and that scope cancels the work when the view model is cleared.
 */
package app.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.location.UserRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class BecomeCorpViewModel(
    val profileRepository: UserRepository
) : ViewModel() {

    /**
     * Has no replay, so an outcome emitted while nothing collects is not delivered later.
     */
    val mutableSuccess = MutableSharedFlow<Unit>()
    val success: SharedFlow<Unit> = mutableSuccess

    /** Sends the company's request to become a corporate client; success or errors report back. */
    fun submitForm(companyName: String, taxId: String, phone: String) {
        viewModelScope.launch { BecomeCorpCoroutine(phone, this@BecomeCorpViewModel, companyName, taxId).invoke() }
    }

    val mutableErrors = MutableSharedFlow<Throwable>()
    val errors: SharedFlow<Throwable> = mutableErrors

}
