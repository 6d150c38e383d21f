/*
 * Button row model whose group is always null, keyed "apply" unless overridden.
 */
package ui.adapter.items

import adapter.AdapterItem

data class ButtonAdapterItem(
    override val uniqueKey: String = "apply",
    val text: String
) : AdapterItem {
    override val belongsToGroup: String?
        get() = null
}
