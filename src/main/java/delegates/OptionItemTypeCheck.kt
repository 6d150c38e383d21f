package delegates

import ui.adapter.items.SwitchAdapterItem

/**
 * The option delegate takes the switch rows; arity is the lambda's parameter count (3: item,
 * list, position), which is all the check is built with.
 */
class OptionItemTypeCheck(arity: Int) : kotlin.jvm.internal.Lambda<Boolean>(arity), (Any, List<Any>, Int) -> Boolean {
    override fun invoke(item: Any, items: List<Any>, position: Int): Boolean = item is SwitchAdapterItem<*>
}
