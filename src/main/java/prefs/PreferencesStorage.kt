package prefs

import android.content.SharedPreferences

/**
 * The server's settings as the app keeps them: written to sharedPreferences when the status
 * config arrives; autocompleteId is also held in memory for the address search.
 */
class PreferencesStorage(val sharedPreferences: SharedPreferences) {

    companion object {
        /** The address autocomplete provider the server chose, as last received. */
        @JvmStatic
        var autocompleteId: Int = 0
    }
}
