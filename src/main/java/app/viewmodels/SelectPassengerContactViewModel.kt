/*
 * Holds the state for choosing a passenger from contacts: the list that GetContactsCoroutine
 * fills, a stream of failure events, and the current choice.
 */
package app.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.privatix.taxiritm.data.dto.PhoneContact
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

class SelectPassengerContactViewModel(
    app: Application
) : AndroidViewModel(app) {

    /**
     * Starts empty, so collectors see an empty list until loading finishes.
     */
    val mutableContacts = MutableStateFlow(emptyList<PhoneContact>())
    val contacts: StateFlow<List<PhoneContact>> = mutableContacts
    val mutableEvents = MutableSharedFlow<Unit>()
    val events: SharedFlow<Unit> = mutableEvents
    var selectedContact: PhoneContact? = null

}
