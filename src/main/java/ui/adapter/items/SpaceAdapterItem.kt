/*
 * Blank spacer row model whose height is given in dp, 24 by default.
 */
package ui.adapter.items

import adapter.AdapterItem

data class SpaceAdapterItem(
    override val uniqueKey: String,
    override val belongsToGroup: String? = "1",
    val heightDps: Int = 24
) : AdapterItem
