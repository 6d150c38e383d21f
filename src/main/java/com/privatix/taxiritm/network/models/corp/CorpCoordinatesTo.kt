/*
 * Gson model of an end point, with the same shape as CorpCoordinatesFrom and coordinates kept as
 * strings.
 */
package com.privatix.taxiritm.network.models.corp

import com.google.gson.annotations.SerializedName as b_2

data class CorpCoordinatesTo(
    @b_2("longitude")
    val longitude: String = "",
    @b_2("latitude")
    val latitude: String = ""
)
