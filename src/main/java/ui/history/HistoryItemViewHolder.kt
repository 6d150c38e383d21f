/*
 * Shows one past order as a card with cost, order number, date, route and tariff icon. bind stores
 * the row's HistoryItem, and render fills the views from that stored item. The card-wide click set
 * once in setListeners reads the same field at tap time, so a click before any bind reports
 * nothing.
 */
package ui.history

import android.view.View
import com.renvorix.taxiritm.uikit.views.order.OrderTripView
import com.privatix.taxiritm.R
import com.privatix.taxiritm.network.models.history.objects.HistoryItem
import com.bumptech.glide.Glide
import app.ui.binding2.OrderCardBinding
import app.history.items.HistoryItemActionsDelegate
import app.history.items.HistoryListItem
import app.history.items.HistoryRow
import listeners.LambdaClickListener
import utils.DateUtils

open class HistoryItemViewHolder(
    private val binding: OrderCardBinding
) : BaseHistoryViewHolder(binding.root) {

    /**
     * Null until bind runs. ToolsHistoryViewHolder.bind also sets it, and render and the click
     * actions read whatever it currently holds.
     */
    var historyItem: HistoryItem? = null

    override fun setListeners(
        onItemClickListener: (HistoryItem) -> Unit,
        toolsClickListener: HistoryItemActionsDelegate
    ) {
        binding.root.setOnClickListener(
            LambdaClickListener(
                HistoryItemClickAction(
                    this,
                    onItemClickListener
                )
            )
        )
    }

    override fun bind(item: HistoryRow) {
        // This throws ClassCastException for any row that is not a HistoryListItem. The adapter
        // only creates this holder for view type 1.
        this.historyItem = (item as HistoryListItem).historyItem
        render()
    }

    fun render() {
        historyItem?.let { item ->
            item.cost?.takeUnless { it.isNullOrEmpty() || it == "0" }?.let {
                binding.titleText.text = getContext().getString(R.string.order_price_format, item.cost)
                binding.titleText.visibility = View.VISIBLE
            } ?: run {
                binding.titleText.visibility = View.GONE
            }
            binding.subtitleText.text = getContext().getString(
                R.string.order_number,
                item.id.toString()
            )
            // priceText receives the formatted order date, while the cost goes to titleText above.
            binding.priceText.text = DateUtils.formatDate(getContext(), item.date)
            // Each route point becomes one OrderTripView.Address, in route order, and the list is
            // reassigned on every render.
            binding.tripView.addresses =
                item.route.map { routePoint ->
                    OrderTripView.Address(
                        description = routePoint.description,
                        spannableAddress = routePoint.getSpannableAddress(binding.root.context),
                        city = routePoint.city
                    )
                }
            // Loads tariffIcon into statusIcon; ic_driver shows while it loads and if it fails.
            Glide.with(getContext()).load(item.tariffIcon).placeholder(R.drawable.ic_driver)
                .error(R.drawable.ic_driver).into(binding.statusIcon)
        }
    }
}
