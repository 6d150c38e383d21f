/*
 * Inflates the button row without attaching it to parent, looks up the required Button and wraps
 * the root and the button in FrameButtonBinding, throwing with the resource name if the button is
 * missing.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import app.ui.AppUtils
import app.ui.binding.FrameButtonBinding

fun ButtonItemInflater(): (inflater: LayoutInflater, parent: ViewGroup) -> FrameButtonBinding = { inflater, parent ->
    val view = inflater.inflate(2131558623, parent, false)
    val actionButton = AppUtils.findChildViewById(2131362130, view) as Button?
    if (actionButton == null) {
        val resourceName = view.resources.getResourceName(2131362130)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    FrameButtonBinding(view as FrameLayout, actionButton)
}
