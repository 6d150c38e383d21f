/*
 * Reads a SelectPassengerResult stored under "ARG" and passes it to callback; a missing entry
 * throws.
 */
package app.corp.dialog

import android.os.Bundle

class SelectPassengerArgHandler(val callback: (SelectPassengerResult) -> Unit): ((String, Bundle) -> Unit) {
    override fun invoke(p1: String, p2: Bundle) {
        val bundle = p2.getParcelable<SelectPassengerResult>("ARG")!!
        callback.invoke(bundle)
    }
}
