/*
 * Carries one entrance string through a Parcel; writeToParcel and createFromParcel must stay in
 * step, because that string is the only value written and read.
 */
package app.corp.dialog

import android.os.Parcel
import android.os.Parcelable

data class EntranceResult(
    val entrance: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(entrance)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EntranceResult> {
        override fun createFromParcel(parcel: Parcel): EntranceResult {
            // The !! throws NullPointerException if the parcel yields a null string.
            return EntranceResult(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<EntranceResult?> {
            return arrayOfNulls(size)
        }
    }
}
