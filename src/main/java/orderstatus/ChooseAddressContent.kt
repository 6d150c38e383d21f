package orderstatus

import com.privatix.taxiritm.ui.main.orderstate.OrderStateFragment

/**
 * The address hint of the order screen (OrderStateViewModel.addressHintContent): its title and
 * summary, and what a tap on it does, which is opening the order builder.
 */
class ChooseAddressContent(
    val fragment: OrderStateFragment,
    val onClick: () -> Unit,
    val hint: String,
    val summary: String
)
