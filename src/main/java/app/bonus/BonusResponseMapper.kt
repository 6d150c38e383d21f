/*
 * Turns a bonus history response into domain entries, converting each element of its bonuses list
 * in order.
 */
package app.bonus

import com.privatix.taxiritm.data.domain.models.bonuses.BonusHistory
import com.privatix.taxiritm.network.models.bonuses.BonusHistoryResponse

object BonusResponseMapper : Function1<BonusHistoryResponse, List<BonusHistory>> {
    override fun invoke(response: BonusHistoryResponse): List<BonusHistory> {
        return response.bonuses.map { BonusHistory.fromResponse(it) }
    }
}
