/*
 * Carries an optional company name and an optional list of VIP names.
 */
package com.privatix.taxiritm.data.domain.models

data class CorporateInfo(
    val company: String?,
    val vipNames: List<String>?,
)
