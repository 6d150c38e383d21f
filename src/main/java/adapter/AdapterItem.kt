package adapter

/**
 * A row of the list adapters: uniqueKey tells rows apart, belongsToGroup names the group a row is
 * drawn with (null for none).
 */
interface AdapterItem {
    val uniqueKey: String
    val belongsToGroup: String?
}
