package app.ui.text

import android.widget.TextView

/**
 * Binding adapter for plain text: the drawer header's binding shows a string with it.
 */
object TextViewAdapter {
    @JvmStatic
    fun setText(view: TextView, text: String?) {
        view.text = text
    }
}
