/*
 * Fetches the addresses available to a corporate account for the given request body, returning an
 * empty list when the repository returns null.
 */
package app.order.usecase

import app.data.location.OrderRepository
import app.domain.GetListForCorpUseCase
import com.privatix.taxiritm.network.models.corp.BodyForCorp
import com.privatix.taxiritm.network.models.corp.CorpResponseAvailableAddress

class GetListForCorpUseCaseImpl(private val orderRepository: OrderRepository) :
    GetListForCorpUseCase {
    override suspend fun getListForCorp(body: BodyForCorp): List<CorpResponseAvailableAddress> {
        return orderRepository.getListForCorp(body) ?: emptyList()
    }
}
