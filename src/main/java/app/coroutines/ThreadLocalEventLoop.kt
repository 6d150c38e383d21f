/*
 * Gives each thread its own event loop, created on first request and kept in a ThreadLocal.
 */
package app.coroutines

object ThreadLocalEventLoop {
    @JvmField
    val eventLoopHolder: ThreadLocal<EventLoopBase> = ThreadLocal()

    @JvmStatic
    fun currentEventLoop(): EventLoopBase {
        var eventLoop: EventLoopBase? = eventLoopHolder.get()
        if (eventLoop == null) {
            // Bound to the calling thread, so later calls on that thread return this same
            // instance.
            eventLoop = ThreadEventLoop(Thread.currentThread())
            eventLoopHolder.set(eventLoop)
        }
        return eventLoop
    }
}
