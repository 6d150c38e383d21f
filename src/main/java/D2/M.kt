package D2

import androidx.lifecycle.ViewModel
import app.data.location.UserRepository
import data.LocationProvider

/**
 * The view model under the factory's key 17 (ViewModelFactoryComponent, key "D2.M"). Its screen is
 * not in the code, so nothing reads a member of it: it only keeps what the factory hands it.
 */
class M(
    val userRepository: UserRepository,
    val locationProvider: LocationProvider
) : ViewModel()
