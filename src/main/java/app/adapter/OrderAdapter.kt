package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.callbacks2.ResultHandler
import app.databinding.ItemMultiOrderBinding
import app.order.selection.OrderCancelClickListener
import app.order.selection.OrderSelectClickListener
import com.privatix.taxiritm.data.domain.models.order.Order

/**
 * The orders of the multi-order dialog: each row shows the order's route and hands the order to
 * onOrderInfoClick, onMapClick or onRateClick; a click on the row chooses the order and its cancel
 * button cancels it. The owner sets items and refreshes the list.
 */
class OrderAdapter : RecyclerView.Adapter<OrderAdapter.OrderViewHolder>() {

    var items: List<Order> = emptyList()

    var onRateClick: (Order) -> Unit = {}
    var onOrderInfoClick: (Order) -> Unit = {}
    var onMapClick: (Order) -> Unit = {}

    /**
     * The row clicks of app.order.selection: a reserved order shows its details through
     * reservedListener; any other is made current (select) or cancelled by the dialog that
     * selectListener or cancelListener holds. A null listener makes its click do nothing.
     */
    var selectListener: ListOwner? = null
    var cancelListener: ListOwner? = null
    var reservedListener: ResultHandler? = null

    /** The dialog that shows the list, held for the row click listeners. */
    class ListOwner(@JvmField val owner: Any)

    class OrderViewHolder(val binding: ItemMultiOrderBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder =
        OrderViewHolder(ItemMultiOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        val order = items[position]
        val context = holder.binding.root.context
        holder.binding.orderRouteText.text = listOfNotNull(order.from, order.to)
            .joinToString(" → ") { it.toString(context) }
        holder.binding.orderInfoButton.setOnClickListener { onOrderInfoClick(order) }
        holder.binding.orderMapButton.setOnClickListener { onMapClick(order) }
        holder.binding.orderRateButton.setOnClickListener { onRateClick(order) }
        holder.binding.root.setOnClickListener(OrderSelectClickListener(this, order))
        holder.binding.orderCancelButton.setOnClickListener(OrderCancelClickListener(this, order))
    }

    override fun getItemCount(): Int = items.size
}
