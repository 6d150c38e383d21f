package addressmodels

/**
 * What the address bar's taps ask of the screen that shows it: edit the origin, edit the
 * destination, add a stop, and show the list of stops.
 */
interface AddressActions {
    fun editFrom()
    fun editTo()
    fun addStop()
    fun showPoints()
}
