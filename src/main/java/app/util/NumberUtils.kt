package app.util

object NumberUtils {

    /**
     * The nearest whole number, halves rounded up: a rating of 3.5 stars gives 4.
     */
    @JvmStatic
    fun round(value: Float): Int = Math.round(value)
}
