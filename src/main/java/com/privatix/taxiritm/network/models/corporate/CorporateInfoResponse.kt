/*
 * Wraps corporate info read from the JSON key "975"; it may be null.
 */
package com.privatix.taxiritm.network.models.corporate

import com.google.gson.annotations.SerializedName

data class CorporateInfoResponse(
    @SerializedName("975")
    val data: CorporateInfoDTO?
)
