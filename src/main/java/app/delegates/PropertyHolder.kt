package app.delegates

import data.LocationProvider
import kotlin.reflect.KProperty

/**
 * Property holder. [kind] selects how [toString] behaves; [value] holds the delegated value
 * or the location provider.
 */
class PropertyHolder : PropertyDelegate<Any?, Any?> {
    /**
     * 0 makes toString describe a not-null property. 2 starts value as an empty list. 3 is set by
     * the location constructor.
     */
    @JvmField
    val kind: Int

    @JvmField
    var value: Any? = null

    constructor(kind: Int, value: Any?) {
        this.kind = kind
        this.value = value
    }

    constructor(manager: LocationProvider) {
        this.kind = 3
        this.value = manager
    }

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            // Only kind 2 gets an initial list. Other kinds start with a null value until one is
            // set.
            2 -> value = ArrayList<Any?>()
        }
    }

    override fun getValue(instance: Any?, property: KProperty<*>): Any? {
        // A null value means not yet set. The read fails with the property's name instead of
        // returning null.
        return value
            ?: throw IllegalStateException("Property ${property.name} should be initialized before get.")
    }

    fun setValue(property: KProperty<*>, value: Int?) {
        this.value = value
    }

    override fun toString(): String =
        when (kind) {
            0 -> StringBuilder("NotNullProperty(")
                .append(if (value != null) "value=" + value else "value not initialized yet")
                .append(')')
                .toString()
            else -> super.toString()
        }
}
