/*
 * Fetches favourite places. The cast throws ClassCastException unless wrappedPoints holds a
 * UserRepository.
 */
package app.order.options

import app.data.location.UserRepository
import com.privatix.taxiritm.ui.order.make.content.options.OrderOptionsViewModel

suspend fun OrderOptionsViewModel.favorites() = (wrappedPoints.value as UserRepository).getFavoritesSus()
