package app.domain

import com.privatix.taxiritm.network.models.history.objects.HistoryItem

/** The rider's past orders. */
interface GetHistoryUseCase {
    suspend fun getHistory(): List<HistoryItem>
}
