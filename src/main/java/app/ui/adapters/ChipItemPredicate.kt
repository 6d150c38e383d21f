/*
 * Adapter-delegate predicate that matches only SpaceAdapterItem instances, ignoring list and
 * position.
 */
package app.ui.adapters

import ui.adapter.items.SpaceAdapterItem

class ChipItemPredicate :
    (Any?, List<Any>, Int) -> Boolean {
    override fun invoke(item: Any?, items: List<Any>, position: Int) =
        item is SpaceAdapterItem
}
