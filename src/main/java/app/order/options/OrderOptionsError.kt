/*
 * Pairs an options error with whether the screen should close.
 */
package app.order.options

import com.privatix.taxiritm.ui.order.make.content.options.OptionsError

data class OrderOptionsError @JvmOverloads constructor(val kind: OptionsError, val closeScreen: Boolean = false)
