/*
 * Holds an id, a title and a type, plus an optional list of RideReason items.
 */
package com.privatix.taxiritm.network.models.profile.objects

import com.privatix.taxiritm.data.domain.models.RideReason

data class RideReasons(
    val id: Long,
    val title: String,
    val type: String,
    val items: List<RideReason>? = null
) {
    /**
     * Gives the items' names, or an empty list when items is null.
     */
    val rideReasonsTitlesList: List<String>
        get() = items?.map { it.name } ?:  emptyList()
}
