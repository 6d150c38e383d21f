/*
 * Parcelable model of one ride reason, made of an id, title and option strings, a type and a
 * mutable result. writeToParcel writes the id, title, string list, type name and result in that
 * order. The Parcel constructor reads them back in the same order, with CorpRideReasonBehaviorData
 * consuming the title and list. Because result sits outside the primary constructor, equals,
 * hashCode, copy and toString ignore it.
 */
package com.privatix.taxiritm.feature.corpridereasons.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CorpRideReason(
    val id: Long,
    val data: CorpRideReasonBehaviorData,
    val type: CorpRideReasonTypes,
) : Parcelable {
    var result: String = ""

    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        CorpRideReasonBehaviorData(parcel),
        CorpRideReasonTypes.valueOf(parcel.readString()!!)
    ) {
        result = parcel.readString()!!
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(target: Parcel, flags: Int) {
        target.writeLong(id)
        target.writeString(data.title)
        target.writeStringList(data.data)
        target.writeString(type.name)
        target.writeString(result)
    }

    /**
     * Android looks up the Parcelable creator through the static CREATOR field, which this named
     * companion provides.
     */
    companion object CREATOR : Parcelable.Creator<CorpRideReason> {

        override fun createFromParcel(source: Parcel): CorpRideReason {
            return CorpRideReason(source)
        }

        override fun newArray(size: Int): Array<CorpRideReason?> {
            return arrayOfNulls(size)
        }
    }
}
