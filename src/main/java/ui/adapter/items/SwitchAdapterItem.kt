/*
 * Toggle row model with a caller-typed payload, label, optional info text, checked state and
 * divider flag; unlike its siblings it has no defaults.
 */
package ui.adapter.items

import adapter.AdapterItem

data class SwitchAdapterItem<Payload>(
    override val uniqueKey: String,
    override val belongsToGroup: String?,
    val item: Payload,
    val text: String,
    val infoText: String?,
    val isInfoAvailable: Boolean,
    val isChecked: Boolean,
    val isDividerVisible: Boolean
) : AdapterItem
