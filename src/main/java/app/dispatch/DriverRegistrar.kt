package app.dispatch

/**
 * Schedules the work of every active record of its store: CallbackDispatcher runs this under the
 * sync guard, scheduling each record for its first attempt.
 */
class DriverRegistrar(val store: Store, val scheduler: Scheduler) {

    interface Store {
        fun activeRecords(): Iterable<Any>
    }

    interface Scheduler {
        fun schedule(record: Any, attempt: Int)
    }
}
