// Stand-in for the payment SDK (not served by any registry): only what the app calls.
package ru.tinkoff.acquiring.sdk.models.options

import java.io.Serializable

/** The customer a card is attached for: the service keeps cards under the customer key. */
class CustomerOptions : Serializable {
    var customerKey: String? = null
}
