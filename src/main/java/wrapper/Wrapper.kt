package wrapper

import app.wrap.WrappedValue

/**
 * OrderOptionsViewModel's wrapped repositories (the factory passes WrappedValue(repository)),
 * whichever value each wrapper holds.
 */
typealias Wrapper = WrappedValue<Any?>
