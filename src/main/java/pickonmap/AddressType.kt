package pickonmap

/**
 * Which end of the route the map picker sets; travels by name in the picker's "ADDRESS_TYPE" extra.
 */
enum class AddressType { FROM, TO }
