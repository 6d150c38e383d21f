/*
 * Wraps one PhoneContact so it can travel in a Parcel, writing the contact as a nested Parcelable.
 */
package app.corp.dialog

import android.os.Parcel
import android.os.Parcelable
import com.privatix.taxiritm.data.dto.PhoneContact

data class PassengerResult(
    val contact: PhoneContact
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(contact, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PassengerResult> {
        override fun createFromParcel(parcel: Parcel): PassengerResult {
            return PassengerResult(
                parcel.readParcelable<PhoneContact>(PassengerResult::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<PassengerResult?> {
            return arrayOfNulls(size)
        }
    }
}
