/*
 * Binds a FavoriteItemViewModel, set as variable 10, to a card with an icon and a title. The title
 * and icon resource are observables registered in slots 0 and 1, so their changes reach
 * onFieldChange and set bits 1 and 2, while setting the item sets bit 4. executeBindings takes and
 * clears the bits and updates only the views whose masks match. Clicking the card hands the item's
 * payload to its callbacks.
 */
package app.ui.binding2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.Observable as a_2
import androidx.databinding.ObservableField as j_2
import androidx.databinding.ObservableInt as l_2
import app.favorites.FavoriteItemViewModel
import ui.base.SafeClickListener
import androidx.databinding.adapters.TextViewBindingAdapter as f_2

class BonusItemBinding(bindingComponent: DataBindingComponent, root: View)
    : BonusItemBindingBase<FavoriteItemViewModel>(root, 2, bindingComponent) {

    var clickListener: BonusItemClickListener? = null
    // Bits: 1 title, 2 icon, 4 state, 8 everything
    var dirtyFlags: Long = -0x1
    val card: CardView
    val icon: ImageView
    val title: TextView

    /**
     * mapBindings fills three slots with no id map: 0 the card, 1 the icon, 2 the title. Tags are
     * cleared, and invalidateAll marks everything for the first pass.
     */
    init {
        val os = ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null)
        card = os[0] as CardView
        card.setTag(null)
        icon = os[1] as ImageView
        icon.setTag(null)
        title = os[2] as TextView
        title.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (dirtyFlags != 0L) {
                true
            } else {
                false
            }
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8L
        }
        requestRebind()
    }

    /**
     * Only field id 0 sets the matching bit and returns true; any other id, or an unknown local
     * slot, changes nothing.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeStateTitle(observable as j_2<*>?, fieldId)
            1 -> return onChangeStateIconRes(observable as l_2?, fieldId)
            else -> return false
        }
    }

    private fun onChangeStateTitle(observable: j_2<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1
            }
            return true
        }
        return false
    }

    private fun onChangeStateIconRes(observableInt: l_2?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 2
            }
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (10 == variableId) {
            state = value as FavoriteItemViewModel?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 4
            }
            notifyPropertyChanged(10)
            requestRebind()
            return true
        }
        return false
    }

    override fun executeBindings() {
        var lIconRes = 0
        var lStateTitleGet: String? = null
        var stateClickListener: BonusItemClickListener? = null
        val dirtyFlags: Long
        // Snapshot and clear under the lock, so changes made during binding set fresh bits for the
        // next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val itemState = state
        var stateIconResObservable: l_2? = null
        var stateTitleObservable: j_2<*>? = null
        val stateTitleGet: String?
        if ((dirtyFlags and 0xf) != 0L) {
            // Masks: 0xd title (bits 1, 4, 8), 0xc click listener (4, 8), 0xe icon (2, 4, 8). For
            // example, an icon change alone (bit 2) skips the title and the listener.
            if ((dirtyFlags and 0xd) != 0L) {
                stateTitleObservable = itemState?.title
                updateRegistration(0, stateTitleObservable)
                stateTitleGet = stateTitleObservable?.get() as String?
            } else {
                stateTitleGet = null
            }
            // The listener is created once and repointed at each new item; a null item leaves it
            // null, so the card's listener is cleared.
            if ((dirtyFlags and 0xc) != 0L && itemState != null) {
                stateClickListener = (clickListener ?: BonusItemClickListener()).setValue(itemState)
                clickListener = stateClickListener
            }
            if ((dirtyFlags and 0xe) != 0L) {
                stateIconResObservable = itemState?.iconRes
                updateRegistration(1, stateIconResObservable)
                if (stateIconResObservable != null) {
                    lIconRes = stateIconResObservable.get()
                }
            }
            lStateTitleGet = stateTitleGet
        }
        if ((dirtyFlags and 0xcL) != 0L) {
            val clickInterval = SafeClickListener.NONE
            this.card.setOnClickListener(stateClickListener)
        }
        if ((dirtyFlags and 0xeL) != 0L) {
            // A resource of 0, from a missing item or observable, leaves whatever image the icon
            // already shows.
            if (lIconRes != 0) {
                this.icon.setImageResource(lIconRes)
            }
        }
        if ((dirtyFlags and 0xdL) != 0L) {
            f_2.setText(this.title, lStateTitleGet)
        }
    }

    class BonusItemClickListener : SafeClickListener() {
        lateinit var item: FavoriteItemViewModel

        fun setValue(value: FavoriteItemViewModel): BonusItemClickListener {
            item = value
            return this
        }

        /**
         * Does nothing when the item has no payload or no callbacks.
         */
        override fun onSafeClick(view: View) {
            item.item?.let { item.callbacks?.accept(it) }
        }
    }
}
