package com.privatix.taxiritm.network.models.activeorder

import androidx.annotation.Keep
import serialization.SerializedName

@Keep
data class CarClassDTO(

    @field:SerializedName("image_url")
    val imageURL: ImageUrlDTO,

    @field:SerializedName("class_id")
    val classID: Long,
)
