/*
 * Computes a value once on first read, guarded by double-checked locking on c. After success the
 * initializer is dropped. If the initializer throws, b keeps i_2 and the next read retries.
 */
package k9

import java.io.Serializable

class h_2<T>(initializer: () -> T) : c_2<T>, Serializable {

    @JvmField
    var a: (() -> T)? = initializer

    @Volatile
    @JvmField
    var b: Any? = i_2

    @JvmField
    val c: Any = this

    override val value: T
        get() {
            // The volatile read lets an already computed value skip the lock.
            val _v1 = b
            if (_v1 !== i_2) {
                @Suppress("UNCHECKED_CAST")
                return _v1 as T
            }
            return synchronized(c) {
								val _v2 = b
								if (_v2 !== i_2) {
										@Suppress("UNCHECKED_CAST") (_v2 as T)
								} else {
										val typedValue = a!!()
										b = typedValue
										a = null
										typedValue
								}
						}
        }

    override fun toString(): String = if (b !== i_2) value.toString() else "Lazy value not initialized yet."
}
