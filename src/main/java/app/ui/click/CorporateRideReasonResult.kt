/*
 * Carries a list of corporate ride reasons inside a Bundle. writeToParcel writes the count and
 * then each reason, and CREATOR rebuilds the object through the private Parcel constructor, which
 * reads them back in the same order.
 */
package app.ui.click

import android.os.Parcel
import android.os.Parcelable
import com.privatix.taxiritm.feature.corpridereasons.models.CorpRideReason

data class CorporateRideReasonResult(val result: List<CorpRideReason>) : Parcelable {

    /**
     * Reads must mirror writeToParcel exactly: a count, then that many parcelables. A count of 0
     * gives an empty list, and the nullable list is cast to List<CorpRideReason>.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt().let { size ->
            ArrayList<CorpRideReason?>(size).apply {
                repeat(size) {
                    // This class's own class loader is handed to readParcelable so that each
                    // CorpRideReason element can be resolved.
                    add(parcel.readParcelable(CorporateRideReasonResult::class.java.classLoader))
                }
            }
        } as List<CorpRideReason>
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(result.size)
        result.forEach { parcelable ->
            parcel.writeParcelable(parcelable, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CorporateRideReasonResult> {
        override fun createFromParcel(parcel: Parcel): CorporateRideReasonResult {
            return CorporateRideReasonResult(parcel)
        }

        override fun newArray(size: Int): Array<CorporateRideReasonResult?> {
            return arrayOfNulls(size)
        }
    }
}
