/*
 * Callbacks the adapter fires: onSelect for row clicks and onDelete for the delete button.
 */
package app.common.callbacks

import app.ui.payment.PaymentMethodWrapper

interface PaymentMethodListener {
    fun onSelect(method: PaymentMethodWrapper)
    fun onDelete(method: PaymentMethodWrapper)
}
