/*
 * Gson model of two image URL variants, read from the JSON keys "middle" and "small".
 */
package com.privatix.taxiritm.network.models.activeorder

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ImageUrlDTO(
    @field:SerializedName("middle")
    val middle: String,

    @field:SerializedName("small")
    val small: String
)
