/*
 * Gson model of a corporate reply: a CorpResponseSettings object plus the list read from the key
 * availableAddress.
 */
package com.privatix.taxiritm.network.models.corp

import com.google.gson.annotations.SerializedName as b_2

data class CorpResponse(
    @b_2("settings")
    val settings: CorpResponseSettings,
    @b_2("availableAddress")
    val availableAddress: List<CorpResponseAvailableAddress>
)
