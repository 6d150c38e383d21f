/*
 * Holds one tariff's price figures as read by Gson; tariffId has no SerializedName, so Gson
 * matches it by field name, and coefficient and partnerID are mutable after parsing.
 */
package com.privatix.taxiritm.network.models.order.objects

import com.google.gson.annotations.SerializedName

data class WrapperCost(
        val tariffId: Int,
        @SerializedName("amount")
        val amount: Int = 0,
        @SerializedName("amountOld")
        val amountOld: Int? = null,
        @SerializedName("amountForExtras")
        val amountForExtras: Int = 0,
        @SerializedName("transfer")
        val transfer: Int = 0,
        @SerializedName("costDetails")
        val costDetails: CostDetailsDTO? = null,
        @SerializedName("coefficient")
        var coefficient: Double = 0.0,
        @SerializedName("partnerID")
        var partnerID: Int? = null
) {
        /**
         * Returns true whenever partnerID is set, even to 0.
         */
        fun isHasPartnerId(): Boolean {
                return partnerID != null
        }

        /**
         * Only a transfer of exactly 1 is true; 0, 2 or any other value is false.
         */
        val isTransfer: Boolean
                get() =  transfer == 1

}
