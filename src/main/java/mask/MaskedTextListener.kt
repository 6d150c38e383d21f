package mask

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

/**
 * Keeps an EditText formatted by a mask such as "{+7} ([000]) [000]-[00]-[00]" and reports the
 * value on every change.
 *
 * Format: inside [] a 0 takes a digit, a 9 an optional digit, an A a letter, an a an optional
 * letter, a _ a digit or letter and a - an optional one; inside {} characters are fixed and kept in
 * the extracted value; any other character is fixed and only shown. Typed characters that fit no
 * place are dropped, as is everything past the end of the mask.
 */
open class MaskedTextListener(
    format: String,
    private val field: EditText,
    private val valueListener: ValueListener?
) : TextWatcher, View.OnFocusChangeListener {

    fun interface ValueListener {
        fun onValueChanged(extractedValue: String, formattedValue: String, completed: Boolean)
    }

    /**
     * Text laid into the mask: the shown text, the value kept from it, whether every mandatory
     * place is filled, and where the caret goes in the shown text.
     */
    class Result(
        val formatted: CaretString,
        val extractedValue: String,
        val complete: Boolean
    )

    private sealed class Place {
        class Fixed(val character: Char, val extracted: Boolean) : Place()
        class Value(val accepts: (Char) -> Boolean, val isOptional: Boolean) : Place()
    }

    private val places: List<Place> = compile(format)
    private var afterText: String = ""
    private var caretPosition: Int = 0
    private var updating = false

    /**
     * Lays text into the mask. The caret position counts characters of text; the result's counts
     * characters of the formatted text.
     */
    fun apply(text: CaretString): Result {
        val input = text.string
        val formatted = StringBuilder()
        val extracted = StringBuilder()
        var index = 0
        var caret = if (text.caretPosition <= 0) 0 else -1
        var complete = true
        for (place in places) {
            if (index >= input.length) {
                // Nothing left to lay out: the mask is complete only if no mandatory place remains.
                if (place is Place.Value && !place.isOptional) {
                    complete = false
                }
                continue
            }
            when (place) {
                is Place.Fixed -> {
                    formatted.append(place.character)
                    if (place.extracted) {
                        extracted.append(place.character)
                    }
                    if (index < input.length && input[index] == place.character) {
                        index++
                    }
                }
                is Place.Value -> {
                    while (index < input.length && !place.accepts(input[index])) {
                        index++
                    }
                    if (index < input.length) {
                        formatted.append(input[index])
                        extracted.append(input[index])
                        index++
                    } else if (!place.isOptional) {
                        complete = false
                    }
                }
            }
            if (caret < 0 && index >= text.caretPosition) {
                caret = formatted.length
            }
        }
        if (caret < 0 || caret > formatted.length) {
            caret = formatted.length
        }
        return Result(
            CaretString(formatted.toString(), caret, text.caretGravity),
            extracted.toString(),
            complete
        )
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (updating) {
            return
        }
        val isDeletion = before > 0 && count == 0
        val gravity = if (isDeletion) {
            CaretString.CaretGravity.BACKWARD(false)
        } else {
            CaretString.CaretGravity.FORWARD(true)
        }
        val caret = if (isDeletion) start else start + count
        val result = apply(CaretString(s?.toString() ?: "", caret, gravity))
        afterText = result.formatted.string
        caretPosition = result.formatted.caretPosition
        valueListener?.onValueChanged(result.extractedValue, result.formatted.string, result.complete)
    }

    override fun afterTextChanged(s: Editable?) {
        if (updating || s == null) {
            return
        }
        updating = true
        if (s.toString() != afterText) {
            s.replace(0, s.length, afterText)
        }
        field.setSelection(caretPosition.coerceIn(0, field.text.length))
        updating = false
    }

    /**
     * On focus, an empty field gets the mask's leading fixed characters, such as "+7 (".
     */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (!hasFocus || field.text.isNotEmpty()) {
            return
        }
        val prefix = StringBuilder()
        for (place in places) {
            if (place !is Place.Fixed) {
                break
            }
            prefix.append(place.character)
        }
        if (prefix.isNotEmpty()) {
            field.setText(prefix)
        }
    }

    private companion object {
        fun compile(format: String): List<Place> {
            val places = ArrayList<Place>()
            var inValue = false
            var inFixed = false
            for (c in format) {
                when {
                    c == '[' && !inFixed -> inValue = true
                    c == ']' && inValue -> inValue = false
                    c == '{' && !inValue -> inFixed = true
                    c == '}' && inFixed -> inFixed = false
                    inValue -> places.add(valuePlace(c))
                    else -> places.add(Place.Fixed(c, inFixed))
                }
            }
            return places
        }

        fun valuePlace(c: Char): Place = when (c) {
            '0' -> Place.Value(Char::isDigit, false)
            '9' -> Place.Value(Char::isDigit, true)
            'A' -> Place.Value(Char::isLetter, false)
            'a' -> Place.Value(Char::isLetter, true)
            '_' -> Place.Value(Char::isLetterOrDigit, false)
            '-' -> Place.Value(Char::isLetterOrDigit, true)
            else -> Place.Fixed(c, true)
        }
    }
}
