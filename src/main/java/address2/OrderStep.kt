package address2

/**
 * The route point an address row stands for when it is clicked: the destination or a stop.
 */
enum class OrderStep {
    TO,
    STOP
}
