/*
 * Gson model of a titled, typed list whose items are CorpListItem entries; its id is nullable and
 * defaults to null.
 */
package com.privatix.taxiritm.network.models.corp

import com.google.gson.annotations.SerializedName as b_2

data class CorpList(
    @b_2("id")
    val id: Int? = null,
    @b_2("title")
    val title: String = "",
    @b_2("type")
    val type: String = "",
    @b_2("items")
    val items: List<CorpListItem>
)
