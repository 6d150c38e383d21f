package holders

import app.order2.LocationRepositoryImpl

/**
 * Holds the location repository that the view-model component sets after building it, for the
 * order options screen.
 */
class ContextHolder {
    @JvmField
    var value: LocationRepositoryImpl? = null
}
