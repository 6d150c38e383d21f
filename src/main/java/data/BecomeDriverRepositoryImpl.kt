package data

import app.network.TaxiApi

/**
 * The become-a-driver screen's repository: it holds the server api whose call() request the
 * screen sends.
 */
class BecomeDriverRepositoryImpl(val api: TaxiApi)
