package app.bonus.item

import com.privatix.taxiritm.data.domain.models.bonuses.BonusHistory

/** The rows of the bonus page: the balance header, a divider, the history header and one row per history entry. */
sealed class BonusItem {
    data class Balance(val bonuses: String?) : BonusItem()

    object Divider : BonusItem()

    object HistoryHeader : BonusItem()

    data class History(val history: BonusHistory) : BonusItem()
}
