package app.callbacks

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Executors of the list adapters' background steps.
 */
object AdapterExecutors {
    /** One background thread for handing new lists to the differs, in order. */
    @JvmField
    val diffExecutor: Executor = Executors.newSingleThreadExecutor()
}
