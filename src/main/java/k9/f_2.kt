/*
 * Wraps either a success value or, in a, an a_2 box that holds a Throwable. The companion a()
 * extracts that Throwable, or returns null for a success. Equality and hashing delegate to the
 * wrapped object.
 */
package k9

import java.io.Serializable

class f_2<out T>(@JvmField val a: Any?) : Serializable {
	class a_2(@JvmField val a: Throwable) : Serializable {
		override fun equals(other: Any?): Boolean = other is a_2 && a == other.a

		override fun hashCode(): Int = a.hashCode()

		override fun toString(): String = "Failure($a)"
	}

	override fun equals(other: Any?): Boolean = other is f_2<*> && a == other.a

	override fun hashCode(): Int = a?.hashCode() ?: 0

	override fun toString(): String = if (a is a_2) a.toString() else "Success($a)"

	companion object {
		@JvmStatic
		fun a(o: Any?): Throwable? = if (o is a_2) o.a else null
	}
}
