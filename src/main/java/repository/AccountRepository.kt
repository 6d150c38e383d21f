package repository

import remote.RemoteAccountHolder

/**
 * The account's server side, as the about screen reaches it to upload the logs.
 */
class AccountRepository(val accountHolder: RemoteAccountHolder)
