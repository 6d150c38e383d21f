/*
 * Fills the add-address sheet from a picked route point.
 */
package app.favorites.support

import databinding.BottomSheetAddFavoriteAddressBinding as EditProfileFormBinding
import com.privatix.taxiritm.network.models.RoutePointDTO
import com.privatix.taxiritm.refactoringScreens.favouriteScreen.presenter.AddFavoriteAddressBottomSheet

internal class RoutePointPicked(
    val sheet: AddFavoriteAddressBottomSheet,
    val binding: EditProfileFormBinding
) : (RoutePointDTO) -> Unit{

    override fun invoke(dto: RoutePointDTO) {
        // The point is kept on the sheet rather than in a field, and SaveAddressAction later
        // passes it as the point argument of addFavorite; the description goes into the address
        // field.
        sheet.sheetTitle = dto.point
        binding.editAddress.setText(dto.description)
    }
}
