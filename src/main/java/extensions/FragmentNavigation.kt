package extensions

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * Shows the host activity's action bar, the app's navigation, when a screen that may follow a
 * full-screen one opens. Does nothing when the host has no action bar.
 */
fun Fragment.showNavigation() {
    (activity as? AppCompatActivity)?.supportActionBar?.show()
}
