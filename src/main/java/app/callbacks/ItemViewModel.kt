package app.callbacks

/**
 * State of one list row; bind gives it the row's item. Contravariant, so a holder's view model
 * typed for any item serves every row type.
 */
abstract class ItemViewModel<in T> {
    var item: @UnsafeVariance T? = null

    abstract fun bind(value: T)
}
