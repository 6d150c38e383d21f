/*
 * Text watcher that revalidates the add-favourite-address sheet after every edit; only
 * afterTextChanged does work, the other two callbacks are empty.
 */
package app.favorites.support

import android.text.Editable
import android.text.TextWatcher
import databinding.BottomSheetAddFavoriteAddressBinding as EditProfileFormBinding
import com.privatix.taxiritm.refactoringScreens.favouriteScreen.presenter.AddFavoriteAddressBottomSheet

internal class AddressFieldWatcher(private val sheet: AddFavoriteAddressBottomSheet,
                                   private val binding: EditProfileFormBinding) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // The watched field's new text goes in as the first argument and the current editAddress
        // text as the second, so both values are checked together; a null Editable becomes null.
        AddFavoriteAddressBottomSheet.validateInputs(sheet, s?.toString(), binding.editAddress.text?.toString())
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
