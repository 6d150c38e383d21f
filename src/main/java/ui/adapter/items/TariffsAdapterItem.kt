/*
 * Row model for a list of tariffs, placed in group "2" by default, with a nullable selected value
 * and optional partner UUID.
 */
package ui.adapter.items

import adapter.AdapterItem

data class TariffsAdapterItem(
    override val uniqueKey: String = "tariffs",
    override val belongsToGroup: String? = "2",
    val tariffs: List<Tariff>,
    val selectedTariff: Int?,
    val partnerUUID: String? = null,
    val isDividerVisible: Boolean = true
) : AdapterItem {

    /**
     * Cost, price and promo may each be null; carImage is a plain Int without a resource
     * annotation.
     */
    data class Tariff(
        val id: Int,
        val title: String,
        val carImage: Int,
        val cost: String?,
        val price: String?,
        val isIncreasedDemand: Boolean,
        val isTransfer: Boolean,
        val promo: String?
    )
}
