/*
 * Wraps a single comment string as a Parcelable, writing exactly that one string and reading it
 * back in the same order.
 */
package app.corp.dialog

import android.os.Parcel
import android.os.Parcelable

data class CommentResult(val comment: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.comment)
    }

    /**
     * The non-null assertion throws if the parcel holds a null string.
     */
    private constructor(parcel: Parcel) : this(parcel.readString()!!)

    companion object CREATOR : Parcelable.Creator<CommentResult> {
        override fun createFromParcel(parcel: Parcel): CommentResult {
            return CommentResult(parcel)
        }

        override fun newArray(size: Int): Array<CommentResult?> {
            return arrayOfNulls(size)
        }
    }
}
