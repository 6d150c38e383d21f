/*
 * Overrides childCancelled to return false for every child failure.
 */
package app.coroutines

class NonCancellableJob(parent: CoroutineJob) : StreamFolder(parent) {
    override fun childCancelled(e: Throwable): Boolean = false
}
