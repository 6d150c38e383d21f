/*
 * Carries one boolean read from the JSON field "hasCorp".
 */
package com.privatix.taxiritm.network.models.corporate

import com.google.gson.annotations.SerializedName

data class HasCorpResponse(
    @SerializedName("hasCorp")
    val hasCorp: Boolean
)
