/*
 * Gson model pairing a CorpCoordinatesFrom point and a CorpCoordinatesTo point under the JSON keys
 * from and to.
 */
package com.privatix.taxiritm.network.models.corp

import com.google.gson.annotations.SerializedName as b_2

data class CorpCoordinatesItem(
    @b_2("from")
    val from: CorpCoordinatesFrom,
    @b_2("to")
    val to: CorpCoordinatesTo
)
