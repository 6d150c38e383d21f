/*
 * Gson-mapped pair of an update link and an integer version, both nullable.
 */
package com.privatix.taxiritm.data.dto

import com.google.gson.annotations.SerializedName

data class ApkVersionDTO(
    @SerializedName("link")
    val link: String?,
    @SerializedName("version")
    val version: Int?,
)
