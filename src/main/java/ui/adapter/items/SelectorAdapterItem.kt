/*
 * Row model holding two chips, each pairing a Section value with a label and checked state; the
 * right chip may be null.
 */
package ui.adapter.items

import adapter.AdapterItem

data class SelectorAdapterItem<Section>(
    override val uniqueKey: String = "selector",
    override val belongsToGroup: String? = "1",
    val leftChip: Chip<Section>,
    val rightChip: Chip<Section>?
) : AdapterItem {

    data class Chip<Section>(
        val item: Section,
        val text: String,
        val isChecked: Boolean
    )

}
