package adapter

/**
 * One row of a list whose rows are told apart by a stable id (the order options list).
 */
interface ListItem {
    val id: String
}
