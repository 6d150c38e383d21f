/*
 * Matches any DetailAdapterItem by type, using a star projection because type arguments are
 * erased.
 */
package app.ui.adapters

import ui.adapter.items.DetailAdapterItem

fun IsSecondItemType(): (
    item: Any,
    items: List<Any>,
    position: Int,
) -> Boolean = { item, _, _ ->
    item is DetailAdapterItem<*>
}
