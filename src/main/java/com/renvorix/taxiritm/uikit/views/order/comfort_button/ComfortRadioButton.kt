/*
 * Acts as a ComfortButton whose click is refused while checked, returning false without toggling,
 * so a click can check it but never uncheck it.
 */
package com.renvorix.taxiritm.uikit.views.order.comfort_button

import android.content.Context
import android.util.AttributeSet

class ComfortRadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ComfortButton(context, attrs, defStyleAttr) {

    override fun performClick(): Boolean {
        return if (isChecked) {
            false
        } else {
            super.performClick()
        }
    }

}
