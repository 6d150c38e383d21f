/*
 * Gson model grouping several CorpList lists under a role, title and type, which makes a two-level
 * list of CorpListItem entries.
 */
package com.privatix.taxiritm.network.models.corp

import com.google.gson.annotations.SerializedName as b_2

data class CorpListRideReasons(
    @b_2("role")
    val role: String = "",
    @b_2("title")
    val title: String = "",
    @b_2("type")
    val type: String = "",
    @b_2("items")
    val items: List<CorpList>
)
