package com.privatix.taxiritm.network.models.corp

/** Body of the order-restrictions request: the corporate account and the rider's phone as digits. */
data class BodyForCorp(
    val corporateDataId: Int,
    val authId: Long
)
