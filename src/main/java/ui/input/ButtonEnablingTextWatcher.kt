/*
 * After every edit, enables the holder's inputCTA only when the text has a non-whitespace
 * character, and passes that same flag to onEmptyChanged.
 */
package ui.input

import android.text.Editable
import android.text.TextWatcher

class ButtonEnablingTextWatcher(
        private val holder: InputViewHolder,
        private val onEmptyChanged: (Boolean) -> Unit
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * The flag is true for non-blank text, so "  " gives false, and it is sent on every edit even
     * when it has not changed.
     */
    override fun afterTextChanged(s: Editable?) {
        holder.binding.inputCTA.isEnabled = !s.isNullOrBlank()
        onEmptyChanged.invoke(!s.isNullOrBlank())
    }
}
