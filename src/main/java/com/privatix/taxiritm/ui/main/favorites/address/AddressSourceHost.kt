package com.privatix.taxiritm.ui.main.favorites.address

/**
 * Holds the kinds of address list that AddressSelectionFragment shows; the kind travels in its
 * arguments under "EXTRA_SOURCE".
 */
class AddressSourceHost {

    enum class AddressSource { Favorites, Recent, Nearby }
}
