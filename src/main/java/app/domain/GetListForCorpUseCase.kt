package app.domain

import com.privatix.taxiritm.network.models.corp.BodyForCorp
import com.privatix.taxiritm.network.models.corp.CorpResponseAvailableAddress

/** The routes a corporate account may order. */
interface GetListForCorpUseCase {
    suspend fun getListForCorp(body: BodyForCorp): List<CorpResponseAvailableAddress>
}
