package unnamed

/**
 * Receives each value that the animator listeners of this package compute.
 */
internal interface AnimationTarget {
    fun update(value: Float)
}
