/*
 * Hides the soft keyboard when the user presses the Done action on a text field and reports that
 * action as handled. Other actions return false, so the default handling still runs.
 */
package app.corp.dialog

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

class `KeyboardHideListener` : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            val imm = view.context?.applicationContext?.getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager

            imm.hideSoftInputFromWindow(view.windowToken, 0)

            return true
        }

        return false
    }

}
