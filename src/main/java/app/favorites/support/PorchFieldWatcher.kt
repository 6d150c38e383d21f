/*
 * Text watcher that revalidates the add-favourite-address sheet after each edit of the watched
 * field; the before-change and on-change callbacks are empty.
 */
package app.favorites.support

import android.text.Editable
import android.text.TextWatcher
import databinding.BottomSheetAddFavoriteAddressBinding as EditProfileFormBinding
import com.privatix.taxiritm.refactoringScreens.favouriteScreen.presenter.AddFavoriteAddressBottomSheet

internal class PorchFieldWatcher(private val sheet: AddFavoriteAddressBottomSheet,
                                 private val binding: EditProfileFormBinding) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // The current editTitle text goes first and the watched field's text second, the reverse
        // of AddressFieldWatcher, which puts its own field first and editAddress second.
        AddFavoriteAddressBottomSheet.validateInputs(sheet, binding.editTitle.text?.toString(), s?.toString())
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
