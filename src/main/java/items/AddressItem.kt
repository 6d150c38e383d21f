package items

import adapter.ListItem
import com.privatix.taxiritm.ui.order.make.content.options.OrderOptionSection

/**
 * An address row of the order options list: its marker colour, the route label and what ends the
 * row (the porch label or an icon).
 */
data class AddressItem(
    override val id: String,
    val section: OrderOptionSection,
    val color: Int,
    val alpha: Float,
    val label: CharSequence?,
    val trailing: Trailing,
    val hasDivider: Boolean,
) : ListItem {

    sealed class Trailing {
        data class Text(val text: String) : Trailing()

        class Icon : Trailing() {
            override fun equals(other: Any?) = other is Icon

            override fun hashCode() = 1
        }
    }
}
