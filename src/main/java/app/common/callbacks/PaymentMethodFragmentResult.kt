/*
 * Parcelable pair of a chosen payment method and a use-bonuses flag, written to and read from the
 * parcel by hand.
 */
package app.common.callbacks

import android.os.Parcel
import android.os.Parcelable
import app.ui.payment.PaymentMethodWrapper

data class PaymentMethodFragmentResult(
    val paymentMethod: PaymentMethodWrapper,
    val useBonuses: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The wrapper's fields go first and the flag goes after as an int, the order
        // createFromParcel reads them. True is written as 1, and any non-zero int reads back as
        // true.
        paymentMethod.writeToParcel(dest, flags)
        dest.writeInt(if (useBonuses) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = PaymentMethodFragmentResultCreator()
    }

    class PaymentMethodFragmentResultCreator : Parcelable.Creator<PaymentMethodFragmentResult> {
        override fun createFromParcel(source: Parcel): PaymentMethodFragmentResult? {
            return PaymentMethodFragmentResult(
                PaymentMethodWrapper.CREATOR.createFromParcel(source),
                source.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PaymentMethodFragmentResult?> {
            return arrayOfNulls(size)
        }
    }
}
