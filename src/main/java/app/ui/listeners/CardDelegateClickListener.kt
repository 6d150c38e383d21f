/*
 * Routes a click by kind. Kind 0 forwards the card item to the card list's delete handler. Any
 * other kind passes the section of the bound address item to the callback.
 */
package app.ui.listeners

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import android.view.View
import ru.tinkoff.acquiring.sdk.redesign.cards.list.adapters.CardsListAdapter
import ru.tinkoff.acquiring.sdk.redesign.cards.list.models.CardItemUiModel
import ui.adapter.items.AddressAdapterItem

class CardDelegateClickListener(val kind: Int, val item: Any?, val callback: Function1<*, *>?) : View.OnClickListener {

    override fun onClick(it: View?) {
        when (kind) {
            0 -> {
                CardsListAdapter.CardViewHolder.onDeleteClick(callback as ((CardItemUiModel?) -> Unit)?, item as CardItemUiModel?, it)
            }
            else -> {
                // Other kinds need item to be a view holder whose bound item is an
                // AddressAdapterItem; a null callback makes the click do nothing.
                val holder = item as AdapterDelegateViewBindingViewHolder<*, *>
                (callback as ((Any?) -> Unit)?)?.invoke((holder.item as AddressAdapterItem<*>).section)
            }
        }
    }

}
