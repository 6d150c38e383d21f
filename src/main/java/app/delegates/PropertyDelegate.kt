package app.delegates

import kotlin.reflect.KProperty

// Represents base interface for all Property Delegates

interface PropertyDelegate<T, out V> {
    /**
     * Called on every read of the delegated property and returns its current value.
     */
    operator fun getValue(instance: T, property: KProperty<*>): V
}
