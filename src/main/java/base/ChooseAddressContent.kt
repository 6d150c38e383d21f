package base

import android.os.Parcel
import android.os.Parcelable
import com.privatix.taxiritm.network.models.RoutePointDTO

/**
 * What the order stops sheet hands back under "OrderStopsSheetDialog_KEY_RESULT" (bundle key
 * "ARG"): the stops as they stand when it closes, or a request for one more stop.
 */
sealed class ChooseAddressContent : Parcelable {

    data class StopsUpdated(val stops: List<RoutePointDTO>) : ChooseAddressContent()

    object AddStop : ChooseAddressContent()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        when (this) {
            is StopsUpdated -> {
                dest.writeInt(0)
                dest.writeTypedList(stops)
            }
            AddStop -> dest.writeInt(1)
        }
    }

    companion object CREATOR : Parcelable.Creator<ChooseAddressContent> {
        override fun createFromParcel(source: Parcel): ChooseAddressContent =
            if (source.readInt() == 0) StopsUpdated(source.createTypedArrayList(RoutePointDTO.CREATOR)!!)
            else AddStop

        override fun newArray(size: Int): Array<ChooseAddressContent?> = arrayOfNulls(size)
    }
}
