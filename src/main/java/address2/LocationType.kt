package address2

/** What a route point is: a house with a porch, or an airport or a station with its entrances. */
enum class LocationType {
    PORCH, AIRPORT, RAILWAY
}
