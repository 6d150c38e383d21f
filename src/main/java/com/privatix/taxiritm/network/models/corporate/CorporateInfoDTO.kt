/*
 * Holds a company name and VIP names, either of which may be null.
 */
package com.privatix.taxiritm.network.models.corporate

import com.google.gson.annotations.SerializedName

data class CorporateInfoDTO(
    @SerializedName("company")
    val company: String?,
    @SerializedName("vipNames")
    val vipNames: List<String>?
)
