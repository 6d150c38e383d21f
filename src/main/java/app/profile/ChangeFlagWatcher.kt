/*
 * Text watcher that calls updateSaveButton(true) on the sheet after each edit and leaves the
 * before and during callbacks empty.
 */
package app.profile

import android.text.Editable
import android.text.TextWatcher

class ChangeFlagWatcher(screen : EditProfileSheet) : TextWatcher{
    val screen: EditProfileSheet = screen
    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

    }

    override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

    }

    override fun afterTextChanged(editable: Editable) {
        // Passes true whatever the new text is, so any edit, including clearing the field, reports
        // true.
        screen.updateSaveButton(true)
    }
}
