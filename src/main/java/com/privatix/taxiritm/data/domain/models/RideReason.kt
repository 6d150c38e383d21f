package com.privatix.taxiritm.data.domain.models

/**
 * One choice of a corporate ride-reason list; the list shows its name.
 */
data class RideReason(
    val name: String
)
