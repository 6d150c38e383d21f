/*
 * Runs the wrapped action each time a next delay is requested, then answers -1.
 */
package app.tasks2

import kotlin.jvm.functions.Function0 as Action

class ActionTask(name: String, val action: Action<Unit>) : ScheduledTask(name, true) {

    override fun getNextDelay(): Long {
        action.invoke()
        return -1L
    }
}
