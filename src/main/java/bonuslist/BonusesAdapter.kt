package bonuslist

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.CombinedLoadStates
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.bonus.item.BonusItem
import app.ui.binding2.LabelRowBinding
import com.privatix.taxiritm.R
import com.privatix.taxiritm.data.domain.models.bonuses.BonusDirection
import kotlinx.coroutines.flow.Flow
import ui.bonuses.BindingViewHolder
import ui.bonuses.BonusViewHolder
import ui.bonuses.PlaceholderViewHolder
import ui.bonuses.PlainViewHolder

/**
 * The bonuses screen's paged list as app.bonus.BonusPageBuilder builds it: the balance with the
 * promo-code button (a tap runs onPromoCodeClick), a divider, the history's header, then one row
 * per bonus transaction with its amount.
 */
class BonusesAdapter(
    private val onPromoCodeClick: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val differ = AsyncPagingDataDiffer(SameItem, AdapterListUpdateCallback(this))

    val loadStateFlow: Flow<CombinedLoadStates>
        get() = differ.loadStateFlow

    /** Loads the list again from its first page. */
    fun refresh() = differ.refresh()

    override fun getItemCount(): Int = differ.itemCount

    override fun getItemViewType(position: Int): Int = when (differ.getItem(position)) {
        is BonusItem.Balance -> TYPE_BALANCE
        is BonusItem.HistoryHeader -> TYPE_HEADER
        is BonusItem.History -> TYPE_HISTORY
        else -> TYPE_DIVIDER
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_BALANCE -> PlaceholderViewHolder(inflater.inflate(R.layout.item_bonus_balance, parent, false))
            TYPE_HEADER -> {
                val root = inflater.inflate(R.layout.item_bonus_header, parent, false) as ConstraintLayout
                BindingViewHolder(LabelRowBinding(root, root.findViewById(R.id.bonus_header_label)))
            }
            TYPE_HISTORY -> BonusViewHolder.Factory.create(parent)
            else -> PlainViewHolder(inflater.inflate(R.layout.item_divider, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = differ.getItem(position)) {
            is BonusItem.Balance -> {
                val view = holder.itemView
                view.findViewById<TextView>(R.id.bonus_balance_text).text =
                    view.context.getString(R.string.bonus_balance, item.bonuses)
                view.findViewById<TextView>(R.id.bonus_promo_code_button).setOnClickListener { onPromoCodeClick() }
            }
            is BonusItem.HistoryHeader -> (holder as BindingViewHolder).binding.label.setText(R.string.bonus_history_header)
            is BonusItem.History -> (holder as BonusViewHolder).binding.run {
                setBonus(item.history)
                executePendingBindings()
                // The binding fills the title and the date; the amount is signed by its direction.
                amountView.text = root.context.getString(
                    if (item.history.direction == BonusDirection.MINUS) R.string.bonus_amount_minus else R.string.bonus_amount_plus,
                    item.history.summary)
            }
            else -> Unit
        }
    }

    /** Rows are values (data classes and objects): equal rows are the same row. */
    private object SameItem : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem

        @Suppress("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
    }

    companion object {
        const val TYPE_BALANCE = 0
        const val TYPE_DIVIDER = 1
        const val TYPE_HEADER = 2
        const val TYPE_HISTORY = 3
    }
}
