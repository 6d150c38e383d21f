package items

import adapter.ListItem

/** The row shown in place of the addresses while they load. */
class ProgressItem : ListItem {
    override val id: String
        get() = "progress"

    override fun equals(other: Any?) = other is ProgressItem

    override fun hashCode() = id.hashCode()
}
