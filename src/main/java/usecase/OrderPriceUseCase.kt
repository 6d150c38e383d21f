package usecase

import app.data.location.UserRepository
import app.order2.ProfileRepository
import data.LocationProvider

/**
 * The order price step of the order options screen, over the saved settings, the sign-in
 * repository and the user's repository, as the view-model component builds it.
 */
class OrderPriceUseCase(
    @JvmField val preferences: LocationProvider,
    @JvmField val authRepository: ProfileRepository,
    @JvmField val userRepository: UserRepository
)
