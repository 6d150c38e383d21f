package events

import io.reactivex.rxjava3.subjects.Subject

/**
 * Something that announces one-off events (a tap, a finished step) to whoever subscribes to
 * [events].
 */
interface EventSource {
    val events: Subject<Unit>
}
