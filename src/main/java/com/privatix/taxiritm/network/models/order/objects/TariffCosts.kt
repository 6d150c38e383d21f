/*
 * Pairs a nullable partner UUID with its costs; neither field has a SerializedName.
 */
package com.privatix.taxiritm.network.models.order.objects

data class TariffCosts(
        val partnerUUID: String?,
        val cost: List<WrapperCost>
)
