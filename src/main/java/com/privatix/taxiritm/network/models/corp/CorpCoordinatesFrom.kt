/*
 * Gson model of a start point, with longitude and latitude kept as strings that are empty by
 * default.
 */
package com.privatix.taxiritm.network.models.corp

import com.google.gson.annotations.SerializedName as b_2

data class CorpCoordinatesFrom(
    @b_2("longitude")
    val longitude: String = "",
    @b_2("latitude")
    val latitude: String = ""
)
