package common

import app.network.TaxiApi
import app.order2.ProfileRepository

/** The driver sign-up request's data source: the screens send it through api. */
class BecomeDriverRepository(@JvmField val api: TaxiApi) {

    /** The same request source, taken from the sign-in repository's api. */
    constructor(repository: ProfileRepository) : this(repository.apiService)
}
