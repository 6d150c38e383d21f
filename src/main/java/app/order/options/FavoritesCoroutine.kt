package app.order.options

import com.privatix.taxiritm.ui.order.make.content.options.OrderOptionsViewModel

/**
 * Favorite items are passed through from the user repository unchanged.
 */
suspend fun OrderOptionsViewModel.favorites() = userRepository.value.getFavoriteItems()
