/*
 * Iterates an array front to back, with b as the next index.
 */
package kotlin.jvm.internal

import java.util.NoSuchElementException

class b_2<T>(
    array: Array<T>
) : Iterator<T> {
    @JvmField
    val a: Array<T> = array

    @JvmField
    var b = 0

    override fun hasNext() = b < a.size

    override fun next(): T {
        try {
            return a[b++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undo the increment so that a failed next leaves b at the array size.
            b--
            throw NoSuchElementException(e.message)
        }
    }
}
