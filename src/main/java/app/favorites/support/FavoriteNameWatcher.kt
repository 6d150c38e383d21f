/*
 * Text watcher that revalidates the edit-favourite form after each change to the watched field.
 */
package app.favorites.support

import android.text.Editable
import android.text.TextWatcher
import app.ui.binding2.ProfileEditBinding2
import com.privatix.taxiritm.refactoringScreens.favouriteScreen.presenter.EditFavoriteFragment

internal class FavoriteNameWatcher(
    val fragment: EditFavoriteFragment,
    val binding: ProfileEditBinding2
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // Passes the current addressInput text, the watched field's new text and the saved item's
        // name, which is null when the fragment has no item.
        fragment.validateFields(binding.addressInput.text?.toString(), s?.toString(), fragment.item?.name)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
