package menuitem

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One row of a menu list: title, icon and what a tap does. renderExpand shows the row's
 * "more" arrow.
 */
data class ActionItem(
    @StringRes val title: Int,
    @DrawableRes val icon: Int,
    val action: () -> Unit,
    val renderExpand: Boolean
)
