/*
 * Gson model of one bonus entry, each field read from the JSON key of the same name.
 */
package com.privatix.taxiritm.network.models.bonuses

import com.google.gson.annotations.SerializedName as b_2

data class Bonus(
    @b_2("title") val title: String,
    @b_2("description") val description: String,
    @b_2("direction") val direction: String,
    @b_2("summary") val summary: Int
)
