/*
 * Maps a payment method to its drawable, choosing the card icon by the first digit of the card
 * number.
 */
package app.ui.payment

import androidx.annotation.DrawableRes
import com.privatix.taxiritm.R
import com.privatix.taxiritm.data.domain.models.PaymentMethod

@DrawableRes
fun PaymentMethodWrapper.getIconRes(): Int {
    return when (method) {
        PaymentMethod.CASH -> R.drawable.ic_cash
        PaymentMethod.CARD -> {
            // A null number yields null and falls to else. For example, "4111…" gives the Visa
            // icon and a number starting with '7' gives the Mir icon.
            when (creditCardNumber?.get(0)) {
                '2' -> R.drawable.ic_mir
                '3' -> R.drawable.ic_card_am_ex
                '4' -> R.drawable.ic_card_visa
                '5' -> {
                    // The second digit is checked, but the icon is the same either way
                    arrayOf('1', '2', '3', '4', '5').contains(creditCardNumber!![1])
                    R.drawable.ic_card_mastercard
                }
                '6' -> R.drawable.ic_card_mastercard
                else -> R.drawable.ic_mir
            }
        }
        PaymentMethod.CORPORATE -> R.drawable.ic_corporate
        else -> R.drawable.ic_cash
    }
}
