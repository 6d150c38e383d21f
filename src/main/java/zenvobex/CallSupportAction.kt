/*
 * When invoked while the fragment has a context, dials the fixed support number; otherwise it does
 * nothing.
 */
package zenvobex

import util.DateFormatter
import com.privatix.taxiritm.ui.new_menu.become_driver.ZenvoBexFragment

class CallSupportAction(private val fragment: ZenvoBexFragment) : () -> Unit {
    override fun invoke() {
        val context = fragment.context
        if (context != null) {
            DateFormatter.dial(context, "+7 (000) 000-00-00")
        }
    }
}
