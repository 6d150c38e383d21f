/*
 * Type checks that match selector items of any type argument and tariff items, ignoring list and
 * position.
 */
package app.ui.adapters

import ui.adapter.items.SelectorAdapterItem
import ui.adapter.items.TariffsAdapterItem

fun selector(): (Any, List<Any>, Int) -> Boolean = { item, _, _ -> item is SelectorAdapterItem<*> }
fun tariff(): (Any, List<Any>, Int) -> Boolean = { item, _, _ -> item is TariffsAdapterItem }
