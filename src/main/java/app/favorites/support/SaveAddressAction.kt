package app.favorites.support

import android.view.View
import app.ui.binding2.EditProfileFormBinding
import com.privatix.taxiritm.refactoringScreens.favouriteScreen.presenter.AddFavoriteAddressBottomSheet

internal class SaveAddressAction(
    val sheet: AddFavoriteAddressBottomSheet,
    val binding: EditProfileFormBinding

) : (View) -> Unit{


    override fun invoke(view: View) {
        // Arguments go as street, sheet title, porch, name, comment; a null title is sent as an
        // empty string.
        sheet.viewModel.value.addFavorite(
            binding.streetInput.text.toString(),
            sheet.sheetTitle ?: "",
            binding.porchInput.text.toString(),
            binding.nameInput.text.toString(),
            binding.commentInput.text.toString()
        )
    }
}
