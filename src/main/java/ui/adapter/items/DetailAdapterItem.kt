package ui.adapter.items

import adapter.AdapterItem
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes

/**
 * A detail row: a title with an optional end icon, an optional subtitle placed by its alignment and
 * an optional icon at the row's end.
 */
data class DetailAdapterItem<Section>(
    override val uniqueKey: String,
    override val belongsToGroup: String? = "1",
    val section: Section,
    val title: Title,
    val subtitle: Subtitle? = null,
    val endIcon: EndIcon? = null,
    val isClickable: Boolean = true,
    val isDividerVisible: Boolean = true
) : AdapterItem {

    data class Title(
        val text: CharSequence,
        @DrawableRes val iconRes: Int? = null,
        @DimenRes val paddingRes: Int? = null,
        val alpha: Float = 1f
    )

    data class Subtitle(
        val text: CharSequence,
        val alignment: SubtitleAlignment
    )

    data class EndIcon(@DrawableRes val icon: Int)

    /** GUIDELINE: title and subtitle on either side of the guideline; CONSTRAINED: the title ends where the subtitle starts. */
    enum class SubtitleAlignment { GUIDELINE, CONSTRAINED }
}
