package remote

import app.network.TaxiApi

/**
 * Holds the server's interface for account requests.
 */
class RemoteAccountHolder(val api: TaxiApi)
