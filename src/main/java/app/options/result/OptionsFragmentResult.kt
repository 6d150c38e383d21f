/*
 * Moves a map of integer keys to booleans through a Parcel. writeToParcel writes the entry count,
 * then each key and value. createFromParcel reads them back in the same order into an
 * insertion-ordered map.
 */
package app.options.result

import android.os.Parcel
import android.os.Parcelable

data class OptionsFragmentResult(
    val data: Map<Int, Boolean>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // For {3=true, 5=false} the ints written are 2, 3, 1, 5, 0.
        out.writeInt(data.size)
        for ((key, value) in data) {
            out.writeInt(key)
            out.writeInt(if (value) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<OptionsFragmentResult> {

        override fun createFromParcel(parcel: Parcel): OptionsFragmentResult {
            val size = parcel.readInt()
            val map = LinkedHashMap<Int, Boolean>(size)
            repeat(size) {
                map[parcel.readInt()] = parcel.readInt() != 0
            }
            return OptionsFragmentResult(map)
        }

        override fun newArray(size: Int): Array<out OptionsFragmentResult?> {
            return arrayOfNulls(size)
        }
    }
}
