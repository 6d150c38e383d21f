/*
 * Text paired with a caret position and a gravity; trim drops surrounding whitespace and moves the
 * caret with it, clamped into the new text.
 */
package mask

data class CaretString(
    val string: String,
    val caretPosition: Int,
    val caretGravity: CaretGravity
) {

    fun trim(): CaretString {
        val newString = string.trim()
        // Counts the spaces removed in front: "  ab " with caret 3 gives "ab" with caret 1.
        val leading = string.length - string.trimStart().length
        return copy(
            string = newString,
            caretPosition = (caretPosition - leading).coerceIn(0, newString.length)
        )
    }

    sealed class CaretGravity {
        class FORWARD(val autocomplete: Boolean) : CaretGravity()
        class BACKWARD(val autocomplete: Boolean) : CaretGravity()
    }
}
