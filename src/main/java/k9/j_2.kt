/*
 * A singleton whose only custom behavior is its toString text.
 */
package k9

object j_2 {
    override fun toString() = "kotlin.Unit"
}
