/*
 * Immutable row model for an address entry, generic over a caller-chosen Section value, with
 * colour, alpha, text and divider flags.
 */
package ui.adapter.items

import adapter.AdapterItem
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.privatix.taxiritm.R

data class AddressAdapterItem<Section>(
    override val uniqueKey: String,
    override val belongsToGroup: String? = "1",
    val section: Section,
    @ColorInt val startIconColor: Int,
    val alpha: Float,
    val text: CharSequence,
    val action: AddressAction,
    val isDividerVisible: Boolean
) : AdapterItem {

    /**
     * Sealed, so a when over the action covers exactly ButtonAction and IconAction.
     */
    sealed class AddressAction {
        data class ButtonAction(val text: String) : AddressAction()
        data class IconAction(@DrawableRes val icon: Int = R.drawable.ic_fare_connect_black_24dp) : AddressAction()
    }

}
