/*
 * Wraps one of two actions as a no-argument function; the constructor that was called decides
 * which. Kind 0 returns the stored dialog's context. Kind 1 goes through a collection reached from
 * the stored listener and passes each element to the listener's b method.
 */
package app.ui.click

import androidx.navigation.NavController
import com.privatix.taxiritm.feature.corpridereasons.CorporateRideReasonDialog

class DeferredAction private constructor(private val kind: Int, private val target: Any) : () -> Any? {

    constructor(dialog: CorporateRideReasonDialog) : this(0, dialog)

    constructor(entry: androidx.navigation.b_2, listener: NavController.a_2) : this(1, listener)

    override fun invoke(): Any? {
        // Every kind other than 0 takes the listener branch, which returns the Unit from forEach.
        return when (kind) {
            0 -> {
                val dialog = target as CorporateRideReasonDialog
                dialog.context
            }
            else -> {
                val listener = target as NavController.a_2
                listener.f
                    .a
                    .value
                    .forEach { entry ->
                        listener.b(entry)
                    }
            }

        }

    }
}
