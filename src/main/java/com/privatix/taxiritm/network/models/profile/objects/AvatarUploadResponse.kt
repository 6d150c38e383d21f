/*
 * Gson reads the JSON key "path" into photoPath.
 */
package com.privatix.taxiritm.network.models.profile.objects

import com.google.gson.annotations.SerializedName as JsonName

data class AvatarUploadResponse(
    @JsonName("path")
    val photoPath: String,
)
