// Stand-in for the payment SDK (not served by any registry): only what the app calls.
package ru.tinkoff.acquiring.sdk.models.options.screen

import ru.tinkoff.acquiring.sdk.models.options.CustomerOptions
import java.io.Serializable

/** What the attach card screen is opened with. */
class AttachCardOptions : Serializable {
    var customer: CustomerOptions? = null
}
