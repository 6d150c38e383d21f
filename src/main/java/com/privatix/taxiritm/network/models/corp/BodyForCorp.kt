package com.privatix.taxiritm.network.models.corp

import com.google.gson.annotations.SerializedName as b_2

/**
 * Request body of the order-restrictions call: which corporate account asks, for which client.
 */
data class BodyForCorp(
    @b_2("corporateDataId")
    val corporateDataId: Int,
    @b_2("authId")
    val authId: Long
)
