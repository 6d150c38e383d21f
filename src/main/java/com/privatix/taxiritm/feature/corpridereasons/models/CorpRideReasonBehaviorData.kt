/*
 * Holds a reason's title and option strings. The Parcel constructor reads the title, then fills an
 * empty list, in the order CorpRideReason writes them.
 */
package com.privatix.taxiritm.feature.corpridereasons.models

import android.os.Parcel
import androidx.annotation.Keep

@Keep
data class CorpRideReasonBehaviorData(
    var title: String,
    var data: List<String>,
) {
    constructor(parcel: Parcel) : this(parcel.readString()!!, ArrayList()) {
        parcel.readStringList(data)
    }
}
