package common

import app.network.TaxiApi

/** The driver sign-up request's data source: the screens send it through api. */
class BecomeDriverRepository(@JvmField val api: TaxiApi)
