package support

/** Makes a new value each time it is asked (NetworkUtils: an empty map). */
interface EvaluateSink {
    fun create(): Any
}
