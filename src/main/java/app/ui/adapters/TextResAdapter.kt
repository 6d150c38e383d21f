package app.ui.adapters

import android.widget.TextView

/**
 * Binding adapter for text given as a string resource. The bindings pass 0 when there is no
 * resource to show, which clears the text.
 */
object TextResAdapter {
    @JvmStatic
    fun setTextRes(view: TextView, textRes: Int) {
        if (textRes == 0) {
            view.text = null
        } else {
            view.setText(textRes)
        }
    }
}
