/*
 * Submits the invite on any editor action from the number field.
 */
package app.auth

import android.view.KeyEvent
import android.widget.TextView
import com.privatix.taxiritm.ui.auth.NumberFragment

    class NumberEditorActionListener(private val fragment: NumberFragment) :
        TextView.OnEditorActionListener {
        override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
            fragment.submitInvite()
            // Returning false leaves the action unconsumed, so the default handling still runs.
            return false
        }
    }
