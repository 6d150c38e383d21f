/*
 * Relays edits in one text field to the screen that owns it, with kind choosing the screen. Kind 0
 * sends each change to the dialog view model's "to"-side search and keeps the cursor at the end of
 * the text. Any other kind revalidates the favourite edit form after each edit. fragment and
 * binding are cast to the types that kind implies, so a mismatched pair throws ClassCastException.
 */
package app.chooseaddress.binding

import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding as BindingRoot
import com.privatix.taxiritm.refactoringScreens.favouriteScreen.presenter.EditFavoriteFragment
import com.privatix.taxiritm.ui.order.make.content.chooseaddress.ChooseAddressDialog
import app.ui.binding2.ChooseAddressBinding
import app.ui.binding2.ProfileEditBinding2

// kind 0: "to" address field of ChooseAddressDialog; any other kind: field of EditFavoriteFragment
class FieldTextWatcher( private val fragment: Fragment, private val binding: BindingRoot , private val kind: Int) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }


    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Only kind 0 reacts while the text is changing; other kinds wait for afterTextChanged.
        when (kind) {
            0 -> {
                (fragment as ChooseAddressDialog).viewModel.search(ChooseAddressDialog.AddressSide.TO, s?.toString())
                // When s is null, search still runs with a null query, but the cursor is not
                // moved.
                s?.let {
                    val bindingT = binding as ChooseAddressBinding
                    // Setting the selection to the length puts the cursor after the last
                    // character, for example index 7 for "Main St".
                    bindingT.searchToEditText.setSelection(it.length)
                }
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            // Kind 0 has already done its work in onTextChanged.
            0 -> {
            }
            else -> {
                val phone = s?.toString()
                // The edited text is passed as the phone argument, while the name is read from
                // nameInput's current text.
                val fio = (binding as ProfileEditBinding2).nameInput.text?.toString()
                val fr = fragment as EditFavoriteFragment

                // The third argument is the name of the item being edited, or null when item is
                // null.
                fr.validateFields(phone, fio, fr.item?.name)
            }
        }
    }
}
