/*
 * Lets a Fragment listen for "PaymentMethodResult" results and passes the parcelable stored under
 * "ARG" to the listener; a missing value throws.
 */
package com.privatix.taxiritm.ui.order.make.dialog

import androidx.fragment.app.Fragment
import results.FragmentResultSender
import app.common.callbacks.PaymentMethodResult

inline fun Fragment.setPaymentMethodListener(crossinline listener: (PaymentMethodResult) -> Unit) {
    FragmentResultSender.listen(this, "PaymentMethodResult") { _, bundle ->
        listener(bundle.getParcelable<PaymentMethodResult>("ARG")!!)
    }
}
