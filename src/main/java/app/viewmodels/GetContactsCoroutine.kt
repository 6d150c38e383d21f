/*
 * Reads phone rows from the device contacts and publishes them to the view model's contact list.
 * It keeps only rows whose digits-only number has 11 to 15 digits and starts with 7. A failure
 * while querying or reading is logged and signalled on the events flow. Rows gathered before that
 * failure are still published.
 */
package app.viewmodels

import android.provider.ContactsContract
import com.privatix.taxiritm.App
import com.privatix.taxiritm.data.dto.PhoneContact
import timber.log.Timber

class GetContactsCoroutine(
    val viewModel: SelectPassengerContactViewModel
) {

    suspend fun invoke() {
        val projection = arrayOf(
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
            ContactsContract.Contacts.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER
        )

        val contentResolver = viewModel.getApplication<App>().contentResolver

        // The hash set drops rows that PhoneContact's equality treats as the same.
        val data = hashSetOf<PhoneContact>()

        kotlin.runCatching {
            contentResolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                projection,
                null,
                null,
                null
            )?.use { cursor ->
                while (cursor.moveToNext()) {
                    val name = cursor.getString(
                        cursor.getColumnIndex(
                            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
                        )
                    )
                    // For example, "+7 (912) 345-67-89" becomes "79123456789": it has 11 digits
                    // and starts with 7, so it is kept. "8 912 345 67 89" starts with 8 and is
                    // dropped.
                    val phoneNumber = cursor.getString(
                        cursor.getColumnIndex(
                            ContactsContract.CommonDataKinds.Phone.NUMBER
                        )
                    ).replace("[^\\d]".toRegex(), "")
                    if (phoneNumber.length in 11..15 && phoneNumber.startsWith("7")) {
                        data.add(PhoneContact(name, phoneNumber))
                    }
                }
            }
        }.onFailure {
            Timber.e(it)
            viewModel.mutableEvents.emit(Unit)
        }

        viewModel.mutableContacts.value = data.toList()
    }

}
