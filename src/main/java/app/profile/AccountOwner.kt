package app.profile

import ui.fragments.LoggingFragment

/**
 * Base of the screens that show the signed-in account.
 */
open class AccountOwner : LoggingFragment()
