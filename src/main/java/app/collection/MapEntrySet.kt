/*
 * Entry-set view whose membership checks and removals go to the builder reached by casting the set
 * itself to MapEntries, keyed lookups included.
 */
package app.collection

abstract class MapEntrySet<E : Map.Entry<K, V>, K, V> : kotlin.collections.AbstractMutableSet<E>() {

    @Suppress("UNCHECKED_CAST")
    final override fun contains(element: E): Boolean {
        return (this as MapEntries<K, V>).builder.containsEntry(element)
    }

    @Suppress("UNCHECKED_CAST")
    final override fun remove(element: E): Boolean {
        val builder = (this as MapEntries<K, V>).builder
        builder.checkIsMutable()
        val index = builder.findKey(element.key)
        if (index < 0)
            return false
        // A key match with a different value, such as entry (a, 2) when a maps to 1, leaves the
        // map unchanged and returns false.
        if (builder.values!![index] == element.value) {
            builder.removeKeyAt(index)
            return true
        }
        return false
    }
}
