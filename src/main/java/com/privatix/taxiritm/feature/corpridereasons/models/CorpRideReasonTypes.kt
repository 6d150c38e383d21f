/*
 * Two reason input kinds. fromServerString maps "ListSingleSelect" to ChooseFrom, and maps every
 * other string, empty ones included, to InputText.
 */
package com.privatix.taxiritm.feature.corpridereasons.models

import androidx.annotation.Keep

@Keep
enum class CorpRideReasonTypes {

    InputText,
    ChooseFrom;

    companion object {

        fun fromServerString(str: String): CorpRideReasonTypes {
            return if (str == "ListSingleSelect") {
                ChooseFrom
            } else
                InputText
        }
    }
}
