/*
 * Adapts a fragment-result listener. It takes the Parcelable stored under "ARG" in the result
 * bundle, with its type chosen by kind, and passes it to the wrapped function; the request key is
 * not used.
 */
package app.ui.click

import android.os.Bundle
import com.privatix.taxiritm.ui.order.make.content.chooseaddress.AddressResult

class ResultCallback(private val function: (Any) -> Unit, private val kind: Int) : (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, result: Bundle) {
        when (kind) {
            0 -> {
                // The !! throws if the bundle holds no "ARG" entry of this type, so the sender
                // must use the same key.
                val corpRideReasonResult = result.getParcelable<CorporateRideReasonResult>("ARG")!!
                function(corpRideReasonResult)
            }
            else -> {
                val addressResult = result.getParcelable<AddressResult>("ARG")!!
                function(addressResult)
            }
        }
    }
}
