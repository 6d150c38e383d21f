/*
 * Parcelable pair of a tag and an optional date. The tag is written as a string and the date
 * through writeSerializable, so a null date survives the round trip. CREATOR reads them back in
 * the same order as writeToParcel writes them.
 */
package app.corp.dialog

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class TimeFragmentResult(val tag: String, val date: Date?): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, p1: Int) {
        out.writeString(this.tag)
        out.writeSerializable(this.date)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TimeFragmentResult> {
            override fun createFromParcel(source: Parcel): TimeFragmentResult {
                // readSerializable gives null for a null date, which the Date? cast accepts. The
                // !! on tag throws only if a null string was read.
                return TimeFragmentResult(source.readString()!!, source.readSerializable() as Date?)
            }

            override fun newArray(size: Int): Array<TimeFragmentResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}
