/*
 * Click callback whose kind chooses the action. A kind of 0 forwards the method to the holder
 * listener's onDelete. Any other value removes the given key from shared preferences, applied
 * asynchronously.
 */
package app.common.callbacks

import app.order2.ProfileRepository
import app.ui.payment.PaymentMethodWrapper

class ItemClickHandler(
    private val owner: Any?,
    private val kind: Int,
    private val argument: Any?,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> (owner as PaymentMethodViewHolder).listener.onDelete(argument as PaymentMethodWrapper)
            else -> (owner as ProfileRepository).preferences.sharedPreferences.edit().remove(argument as String).apply()
        }
    }
}
