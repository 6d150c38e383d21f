/*
 * Mask character, character set and optional flag; equals compares the set array by identity.
 */
package mask

data class Notation(
    val character: Char,
    val characterSet: CharArray?,
    val isOptional: Boolean
)
