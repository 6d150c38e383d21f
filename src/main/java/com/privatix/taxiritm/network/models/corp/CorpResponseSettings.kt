/*
 * Carries corporate settings: an order-number flag stored as an Int, plus ride reasons.
 */
package com.privatix.taxiritm.network.models.corp

import com.google.gson.annotations.SerializedName

data class CorpResponseSettings (

	@SerializedName("hasOrderNumber")
	val hasOrderNumber : Int = 0,
	@SerializedName("listRideReasons")
	val listRideReasons : List<CorpListRideReasons>
)
