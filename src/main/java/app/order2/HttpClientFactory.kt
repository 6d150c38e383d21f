package app.order2

import app.network.TaxiApi
import data.LocationProvider

/**
 * The server's interface together with the app's settings, for the requests that the screens
 * start themselves (the during-trip feedback) and the settings that the server's config sets.
 */
class HttpClientFactory(val api: TaxiApi, val storage: LocationProvider)
