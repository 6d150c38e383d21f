package clicks

import android.view.View

/**
 * A click listener that runs a function with the clicked view; its result is dropped.
 */
class ClickListenerWrapper(private val action: (View) -> Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        action(view)
    }
}
