package items

import adapter.ListItem
import com.privatix.taxiritm.ui.order.make.content.options.OrderOptionSection

/**
 * A row of the order options list: a title, an optional value and an end icon; a click opens
 * its section.
 */
data class OptionItem(
    override val id: String,
    val section: OrderOptionSection,
    val title: Title,
    val value: Value?,
    val endIcon: EndIcon,
    val hasDivider: Boolean,
    val isEnabled: Boolean,
) : ListItem {

    /** The title, its opacity and an optional start icon with its size. */
    data class Title(val text: String, val alpha: Float, val icon: Int?, val iconSize: Int?)

    data class Value(val text: String, val gravity: Gravity)

    data class EndIcon(val icon: Int)

    enum class Gravity { CENTER, END }
}
