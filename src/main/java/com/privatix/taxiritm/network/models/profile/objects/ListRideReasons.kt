/*
 * Groups RideReasons items under a role and a type, with an optional title.
 */
package com.privatix.taxiritm.network.models.profile.objects

data class ListRideReasons(
    val role: String,
    val title: String? = null,
    val type: String,
    val items: List<RideReasons>,
)
