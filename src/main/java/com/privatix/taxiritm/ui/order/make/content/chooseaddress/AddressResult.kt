/*
 * Carries the chosen AddressSide together with the picked RoutePointDTO across a Bundle.
 * writeToParcel stores the side by its enum name and then the point, and the creator must read
 * them back in that same order.
 */
package com.privatix.taxiritm.ui.order.make.content.chooseaddress

import android.os.Parcel
import android.os.Parcelable
import com.privatix.taxiritm.network.models.RoutePointDTO

data class AddressResult(val field: ChooseAddressDialog.AddressSide, val address: RoutePointDTO) :
    Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "AddressFragmentResult(field=" + field + ", address=" + address + ")"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(field.name)
        out.writeParcelable(address, flags)
    }

    internal class AddressResultCreator : Parcelable.Creator<AddressResult> {
        override fun createFromParcel(parcel: Parcel): AddressResult {
            // valueOf throws IllegalArgumentException when the stored name matches no AddressSide
            // constant, and the !! throws on a null string.
            val field = ChooseAddressDialog.AddressSide.valueOf(parcel.readString()!!)
            val address = parcel.readParcelable<RoutePointDTO?>(AddressResult::class.java.getClassLoader())
            // A null point read from the parcel ends in a NullPointerException here rather than a
            // result without an address.
            return AddressResult(field, address!!)
        }

        override fun newArray(size: Int): Array<AddressResult?> {
            return arrayOfNulls<AddressResult>(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressResult> = AddressResultCreator()
    }
}
