package clicks

import android.view.View

/**
 * A View.OnClickListener that runs a Kotlin function with the clicked view.
 */
class ClickListenerAdapter(private val action: (View) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        action(v)
    }
}
