/*
 * Gson wrapper for bonus history: key "c" holds a string and key "d" holds the Bonus list.
 */
package com.privatix.taxiritm.network.models.bonuses

import com.google.gson.annotations.SerializedName as b_2

data class BonusHistoryResponse(
    @b_2("c") val c: String,
    @b_2("d") val bonuses: List<Bonus>
)
