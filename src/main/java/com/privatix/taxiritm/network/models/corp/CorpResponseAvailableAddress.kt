/*
 * Gson fills this pair from a JSON object holding "address" and "coordinates" entries.
 */
package com.privatix.taxiritm.network.models.corp

import com.google.gson.annotations.SerializedName

data class CorpResponseAvailableAddress (
    @SerializedName("address")
    val address: CorpAddressItem,
    @SerializedName("coordinates")
    val coordinates: CorpCoordinatesItem
)
