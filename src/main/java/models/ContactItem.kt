package models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One contact channel of the contact-us list: its title and icon, what a tap does, and whether
 * the row shows an arrow.
 */
data class ContactItem(
    @StringRes val title: Int,
    @DrawableRes val icon: Int,
    val onClick: () -> Unit,
    val hasArrow: Boolean
)
