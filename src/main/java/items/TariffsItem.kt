package items

import adapter.ListItem

/**
 * The tariffs row: every tariff with its labels, and the one chosen.
 */
data class TariffsItem(val tariffs: List<Tariff>, val selectedId: Int?) : ListItem {

    override val id: String
        get() = "tariffs"

    data class Tariff(
        val id: Int,
        val name: String,
        val carImage: Int,
        val price: String?,
        val cost: String?,
        val isHighDemand: Boolean,
        val isTransfer: Boolean,
        val oldCost: String?,
    )
}
