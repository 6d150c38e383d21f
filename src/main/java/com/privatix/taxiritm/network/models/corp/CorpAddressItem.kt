/*
 * Gson model pairing from and to address strings, both defaulting to empty strings.
 */
package com.privatix.taxiritm.network.models.corp

import com.google.gson.annotations.SerializedName as b_2

data class CorpAddressItem(
    @b_2("from")
    val from: String = "",
    @b_2("to")
    val to: String = ""
)
