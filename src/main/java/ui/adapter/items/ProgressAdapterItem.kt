/*
 * Loading-progress row model carrying only a default key and group.
 */
package ui.adapter.items

import adapter.AdapterItem

data class ProgressAdapterItem(
    override val uniqueKey: String = "address_loading_progress",
    override val belongsToGroup: String? = "1"
) : AdapterItem
