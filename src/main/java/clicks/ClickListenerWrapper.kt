package clicks

import android.view.View

/**
 * A click listener that runs a function with the clicked view.
 */
class ClickListenerWrapper(private val action: (View) -> Unit) : View.OnClickListener {
    override fun onClick(view: View) {
        action(view)
    }
}
