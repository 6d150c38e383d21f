/*
 * Gson model of a car class, holding its id and image URLs under the JSON keys "class_id" and
 * "image_url".
 */
package com.privatix.taxiritm.network.models.activeorder

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CarClassDTO(

    @field:SerializedName("image_url")
    val imageURL: ImageUrlDTO,

    @field:SerializedName("class_id")
    val classID: Long,
)
