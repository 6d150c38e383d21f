package app.setup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

object FragmentSetup {

    /**
     * A screen with its own toolbar hides the host activity's action bar.
     */
    @JvmStatic
    fun setUp(fragment: Fragment) {
        (fragment.activity as? AppCompatActivity)?.supportActionBar?.hide()
    }
}
