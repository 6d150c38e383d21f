package adapters

import app.data.location.UserRepository

/**
 * Gives a view model the user's repository, as the view-model component builds it.
 */
class UserLoader(@JvmField val userRepository: UserRepository)
