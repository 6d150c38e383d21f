package items

import adapter.ListItem

/** An empty gap between rows. */
data class SpaceItem(override val id: String) : ListItem
