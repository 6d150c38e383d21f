/*
 * Routes a click by kind, with the callback or screen given first. Kind 0 passes the clicked card
 * to the card list's click handler, and kind 1 reports the section of a bound address item. Any
 * other kind forwards a bank string to the click handler of the SBP payment screen.
 */
package app.ui.listeners

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import android.view.View
import ru.tinkoff.acquiring.sdk.redesign.cards.list.adapters.CardsListAdapter
import ru.tinkoff.acquiring.sdk.redesign.cards.list.models.CardItemUiModel
import ru.tinkoff.acquiring.sdk.redesign.sbp.ui.SbpPaymentActivity
import ui.adapter.items.AddressAdapterItem

class MultiClickListener(val target: Any?, val kind: Int, val argument: Any?) : View.OnClickListener {

    override fun onClick(it: View?) {
        when (kind) {
            // Kind 0 expects target to be the card click callback and argument to be the clicked
            // card.
            0 -> CardsListAdapter.CardViewHolder.onCardClick(target as ((CardItemUiModel?) -> Unit)?, argument as CardItemUiModel?, it)
            // Kind 1 needs argument to be a view holder bound to an AddressAdapterItem; a null
            // target makes the click do nothing.
            1 -> (target as ((Any?) -> Unit)?)?.invoke(((argument as AdapterDelegateViewBindingViewHolder<*, *>).item as AddressAdapterItem<*>).section)
            else -> SbpPaymentActivity.VH.onBankClick(target as SbpPaymentActivity?, argument as String?, it)
        }
    }

}
