/*
 * Hands out the characters of a CaretString one at a time by advancing position. hasNext limits
 * reading by the caret position and its gravity, and next limits it by the string length.
 */
package text.reader

import mask.CaretString

class CharReader {
    val source: Any
    var position: Int = 0

    constructor(source: CaretString) {
        this.source = source
        this.position = 0
    }

    constructor(position: Int, source: String) {
        this.position = position
        this.source = source
    }

    /**
     * With caret 2, BACKWARD allows positions 0 and 1, and FORWARD allows 0, 1 and 2. A caret at 0
     * under FORWARD still allows position 0.
     */
    fun hasNext(): Boolean {
        val source = source as CaretString
        return when (source.caretGravity) {
            is CaretString.CaretGravity.BACKWARD -> {
                position < source.caretPosition
            }
            is CaretString.CaretGravity.FORWARD -> {
                position <= source.caretPosition || position == 0 && source.caretPosition == 0
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Returns null once position reaches the string length and does not advance then. Otherwise it
     * returns the character at position and increments position. It does not consult hasNext.
     */
    fun next(): Char? = (source as CaretString).let {
        if (position >= it.string.length) {
            null
        } else {
            val i = it.string.toCharArray()
            i[position++]
        }
    }
}
