/*
 * Holds a tariff's price range, promo, display text, transfer flag, coefficient and partner id,
 * with equality and hashing over all seven fields.
 */
package com.privatix.taxiritm.data.domain.models.order

import java.util.Objects

class TariffEstimation(
    private var minValue: Int,
    private var maxValue: Int,
    private val promo: String?,
    private var humanReadableValue: String,
    private var isTransfer: Boolean,
    private val coefficient: Double,
    val partnerId: Int = 0,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as TariffEstimation
        // The coefficient is compared with Double.compareTo, so NaN equals NaN and 0.0 differs
        // from -0.0, matching the boxed Double that hashCode uses.
        return if (minValue != other.minValue) false
        else if (maxValue != other.maxValue) false
        else if (coefficient.compareTo(other.coefficient) != 0) false
        else if (isTransfer != other.isTransfer) false
        else if (promo != other.promo) false
        else if (humanReadableValue != other.humanReadableValue) false
        else partnerId == other.partnerId
    }

    /**
     * Hashes the same seven fields equals checks, so equal estimations hash alike.
     */
    override fun hashCode() =
        Objects.hash(minValue, maxValue, promo, coefficient, humanReadableValue, isTransfer, partnerId)
}
