/*
 * Loads order history from the repository, turning a null result into an empty list so callers
 * never handle null.
 */
package app.order.usecase

import app.data.location.OrderRepository
import app.domain.GetHistoryUseCase
import com.privatix.taxiritm.network.models.history.objects.HistoryItem

class GetHistoryUseCaseImpl(private val orderRepository: OrderRepository) : GetHistoryUseCase {

    override suspend fun getHistory(): List<HistoryItem> {
        return orderRepository.getHistorySuspend() ?: emptyList()
    }
}
