package items

import adapter.ListItem
import com.privatix.taxiritm.ui.order.make.content.options.OrderOptionSection

/**
 * The count type row: one option, or two to switch between.
 */
data class CountTypeSwitchItem(val first: Option, val second: Option?) : ListItem {

    override val id: String
        get() = "count_type"

    data class Option(val section: OrderOptionSection, val title: String, val isSelected: Boolean)
}
