/*
 * Click handler for the add-address sheet that sends the form's values to the view model.
 */
package app.favorites.support

import android.view.View
import databinding.BottomSheetAddFavoriteAddressBinding as EditProfileFormBinding
import com.privatix.taxiritm.refactoringScreens.favouriteScreen.presenter.AddFavoriteAddressBottomSheet

internal class SaveAddressAction(
    val sheet: AddFavoriteAddressBottomSheet,
    val binding: EditProfileFormBinding

) : (View) -> Unit{


    override fun invoke(view: View) {
        // The arguments are the address text, the picked point (an empty string if none was
        // picked), porch, title and comment; the result comes back through the view model's
        // LiveData.
        sheet.viewModel.addFavorite(
            binding.editAddress.text.toString(),
            sheet.sheetTitle ?: "",
            binding.editPorch.text.toString(),
            binding.editTitle.text.toString(),
            binding.editComment.text.toString()
        )
    }
}
