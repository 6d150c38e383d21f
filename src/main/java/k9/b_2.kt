/*
 * Holds the fixed version 1.9.24, whose ordering, equality and hash depend only on the packed
 * value d.
 */
package k9

class b_2 : Comparable<b_2> {
	@JvmField
	val a: Int

	@JvmField
	val b: Int

	@JvmField
	val c: Int

	@JvmField
	val d: Int

	init {
		a = 1
		b = 9
		c = 24
		require(a in 0..255 && b in 0..255 && c in 0..255) { "Version components are out of range: 1.9.24" }
		// d equals 1*65536 + 9*256 + 24, so comparing d orders versions component by component.
		d = 67864
	}

	companion object {
		@JvmField
		val e: b_2 = b_2()
	}

	override fun compareTo(other: b_2): Int = d - other.d

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		val otherVersion = other as? b_2 ?: return false
		return d == otherVersion.d
	}

	override fun hashCode(): Int = d

	override fun toString(): String = "$a.$b.$c"
}
