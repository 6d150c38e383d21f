/*
 * Sends each Throwable to Logger2.error. AddressFilter uses it for lookup errors.
 */
package address

import logging.Logger2

val ErrorLogger:(Throwable)->Unit = { Logger2.error(it) }
