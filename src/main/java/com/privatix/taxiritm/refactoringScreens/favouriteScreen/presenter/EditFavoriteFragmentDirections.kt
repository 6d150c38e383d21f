package com.privatix.taxiritm.refactoringScreens.favouriteScreen.presenter

import android.os.Bundle
import androidx.navigation.NavDirections
import com.privatix.taxiritm.R
import com.privatix.taxiritm.ui.order.make.content.chooseaddress.ChooseAddressContent.AddressKind

/**
 * Navigation actions leaving the edit screen: the address chooser opens with the kind of list it
 * serves under "type".
 */
class EditFavoriteFragmentDirections private constructor() {

    data class ActionEditFavoriteFragmentToChooseAddressContent(val type: AddressKind) : NavDirections {
        override fun getActionId(): Int = R.id.action_editFavoriteFragment_to_chooseAddressContent

        override fun getArguments(): Bundle = Bundle().apply { putSerializable("type", type) }
    }

    companion object {
        fun actionEditFavoriteFragmentToChooseAddressContent(type: AddressKind): NavDirections =
            ActionEditFavoriteFragmentToChooseAddressContent(type)
    }
}
