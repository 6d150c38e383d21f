package zenvobex

import ui.fragments.LoggingFragment

/**
 * Base of the become-a-driver screen.
 */
open class ClientConfig : LoggingFragment()
