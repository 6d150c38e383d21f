package address2

/**
 * What kind of place a pick-up point is: an ordinary address with a porch, an airport or a
 * railway station. The address panel picks its hints by this order.
 */
enum class LocationType {
    PORCH,
    AIRPORT,
    RAILWAY
}
