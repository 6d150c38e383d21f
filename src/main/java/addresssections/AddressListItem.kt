package addresssections

/**
 * The pages of the address dialog's list; each AddressSourceData names the page its rows go on.
 */
object AddressListItem {
    enum class Kind { FROM, TO, HISTORY, FAVORITES, AIRPORTS, RAILWAYS }
}
