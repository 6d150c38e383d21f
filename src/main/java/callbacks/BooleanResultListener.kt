package callbacks

/**
 * Told a yes/no result, which arrives as a Boolean.
 */
interface BooleanResultListener {
    fun onResult(it: Any?)
}
