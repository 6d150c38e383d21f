package k9

/**
 * A value computed on first use; h_2 and k_2 are its implementations.
 */
interface c_2<out T> {
    val value: T
}
