package app.callbacks

/**
 * Receives the item of a tapped list row (the order screen's favourites chips).
 */
fun interface ItemCallbacks<T> {
    fun accept(item: T)
}
