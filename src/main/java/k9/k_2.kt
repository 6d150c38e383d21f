/*
 * Computes b from a on first read when b is i_2, then drops a; no lock or volatile guards this.
 */
package k9

import java.io.Serializable

class k_2<T> : c_2<T>, Serializable {
	@JvmField
	var a: (() -> T)? = null

	@JvmField
	var b: Any? = null

	override val value: T
			get() {
					if (b === i_2) {
							b = a!!()
							a = null
					}
					@Suppress("UNCHECKED_CAST")
					return b as T
			}

	override fun toString(): String = if (b !== i_2) value.toString() else "Lazy value not initialized yet."
}
