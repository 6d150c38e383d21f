package app.tariffs.ui

/**
 * The region whose rates the tariff card shows: the city, beyond the ring road, or the airports.
 */
enum class City { MOSCOW, MKAD, AIRPORTS }
