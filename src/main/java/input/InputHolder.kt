package input

import android.widget.EditText

/**
 * An input field that can be cleared: its edit text, if it has one, and the reset of its state
 * (error, focus) that follows clearing it (app.corp.dialog.ClickDispatcher).
 */
interface InputHolder {
    val editText: EditText?

    fun resetState()
}
