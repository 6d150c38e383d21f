/*
 * Matches ButtonAdapterItem items by type alone, ignoring list and position.
 */
package app.ui.adapters

import ui.adapter.items.ButtonAdapterItem

fun IsFirstItemType(): (
    item: Any,
    items: List<Any>,
    position: Int,
) -> Boolean = { item, _, _ ->
    item is ButtonAdapterItem
}
