/*
 * A parcelable payment choice. writeToParcel writes the method name, card id, card number and
 * selection flag, and CREATOR reads them back in that same order, so both sides must change
 * together.
 */
package app.ui.payment

import android.os.Parcel
import android.os.Parcelable
import com.privatix.taxiritm.data.domain.models.PaymentMethod

data class PaymentMethodWrapper(
    val method: PaymentMethod,
    val creditCardId: Int,
    val creditCardNumber: String?,
    var isSelected: Boolean,
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(method.name)
        writeInt(creditCardId)
        writeString(creditCardNumber)
        writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {

        /**
         * CASH and CORPORATE are shared instances with isSelected set to true. Because isSelected
         * is a var, changing it on one reference changes it for every holder.
         */
        @JvmField
        val CASH = PaymentMethodWrapper(PaymentMethod.CASH, 0, null, true)

        @JvmField
        val CORPORATE = PaymentMethodWrapper(PaymentMethod.CORPORATE, 0, null, true)

        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentMethodWrapper> {
            override fun createFromParcel(parcel: Parcel) = PaymentMethodWrapper(
                PaymentMethod.valueOf(parcel.readString()!!),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt() != 0,
            )
            override fun newArray(size: Int) = arrayOfNulls<PaymentMethodWrapper?>(size)
        }
    }
}
