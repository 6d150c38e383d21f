/*
 * Parcelable holding a chosen payment method, a use-bonuses flag and the order it applies to,
 * written to and read from the parcel by hand.
 */
package app.common.callbacks

import android.os.Parcel
import android.os.Parcelable
import app.ui.payment.PaymentMethodWrapper
import com.privatix.taxiritm.data.domain.models.order.Order

data class PaymentMethodResult(
    val method: PaymentMethodWrapper,
    val useBonuses: Boolean,
    val order: Order
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order is the wrapper, then the flag as 1 or 0, then the order.
        // createFromParcel reads in exactly this sequence, so changing one side alone misreads
        // every later field.
        method.writeToParcel(dest, flags)
        dest.writeInt(if (useBonuses) 1 else 0)
        dest.writeParcelable(order, flags)
    }

    companion object {
        @JvmField
        val CREATOR = PaymentMethodResultCreator()
    }

    class PaymentMethodResultCreator : Parcelable.Creator<PaymentMethodResult> {
        override fun createFromParcel(source: Parcel): PaymentMethodResult? {
            return PaymentMethodResult(
                PaymentMethodWrapper.CREATOR.createFromParcel(source),
                source.readInt() != 0,
                source.readParcelable<Order>(PaymentMethodResult::class.java.classLoader) as Order
            )
        }

        override fun newArray(size: Int): Array<PaymentMethodResult?> {
            return arrayOfNulls(size)
        }
    }
}
