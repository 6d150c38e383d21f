/*
 * Parcelable name and phone pair for passing a passenger selection. writeToParcel writes name and
 * then phone, and CREATOR reads them back in that same order, so changing the order on only one
 * side would swap the fields.
 */
package app.corp.dialog

import android.os.Parcel
import android.os.Parcelable

data class SelectPassengerResult(val name: String, val phone: String): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, p1: Int) {
        out.writeString(this.name)
        out.writeString(this.phone)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SelectPassengerResult> {
            override fun createFromParcel(source: Parcel): SelectPassengerResult {
                return SelectPassengerResult(source.readString()!!, source.readString()!!)
            }

            override fun newArray(size: Int): Array<SelectPassengerResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}
