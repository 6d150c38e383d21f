/*
 * Text watcher with the same effect as ChangeFlagWatcher: after each edit it calls
 * updateSaveButton(true) on the sheet, and the other two callbacks are empty.
 */
package app.profile

import android.text.Editable
import android.text.TextWatcher

class EditFlagWatcher (val screen: EditProfileSheet): TextWatcher{
    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

    }

    override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

    }

    override fun afterTextChanged(editable: Editable) {
        screen.updateSaveButton(true)
    }
}
