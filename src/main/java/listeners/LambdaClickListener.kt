package listeners

import android.view.View

/**
 * A click listener that hands the clicked view to a function.
 */
class LambdaClickListener(private val action: (View) -> Unit) : View.OnClickListener {
    override fun onClick(view: View) {
        action(view)
    }
}
