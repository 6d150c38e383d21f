/*
 * One named entry inside a CorpList, with a nullable integer id that defaults to null.
 */
package com.privatix.taxiritm.network.models.corp

import com.google.gson.annotations.SerializedName as b_2

data class CorpListItem(
    @b_2("id")
    val id: Int? = null,
    @b_2("name")
    val name: String = ""
)
