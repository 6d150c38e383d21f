package k9

/**
 * Marks a lazy value whose initializer has not run yet.
 */
object i_2
