/*
 * Same logging as ErrorLogger. AddressAdapter uses it for tapped geocode suggestions.
 */
package address

import logging.Logger2

val ErrorLoggerAlt: (Throwable) -> Unit = { Logger2.error(it) }
