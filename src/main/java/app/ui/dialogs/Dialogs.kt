package app.ui.dialogs

import android.app.AlertDialog
import android.content.Context

import com.privatix.taxiritm.R

/**
 * Dialogs the bindings open straight from a click, with only the clicked view's context.
 */
object Dialogs {

    /**
     * Explains the pin screen: the map moves under the pin, and the point under the pin is the
     * address. The only button closes the dialog.
     */
    @JvmStatic
    fun showPinScreenHelp(context: Context) {
        AlertDialog.Builder(context)
            .setTitle(R.string.pin_screen_help_title)
            .setMessage(R.string.pin_screen_help_message)
            .setPositiveButton(R.string.ok, null)
            .setCancelable(true)
            .create()
            .show()
    }
}
