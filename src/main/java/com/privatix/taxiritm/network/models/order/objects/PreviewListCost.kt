/*
 * Reads a JSON "list" object into an ArrayMap from string keys to WrapperCost, beside an optional
 * partner ID.
 */
package com.privatix.taxiritm.network.models.order.objects

import android.util.ArrayMap
import com.google.gson.annotations.SerializedName

data class PreviewListCost(
    @SerializedName("partnerId")
    val partnerId: String?,
    @SerializedName("list")
    val list: ArrayMap<String, WrapperCost>?
)
