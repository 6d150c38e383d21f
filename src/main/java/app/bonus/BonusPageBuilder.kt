package app.bonus

import app.bonus.item.BonusItem
import com.privatix.taxiritm.data.domain.models.bonuses.BonusHistory
import androidx.paging.PagingSource as u0_2

class BonusPageBuilder(val keyResolver: BonusPrevKeyResolver,
                       val page: Int,
                       val loadParams: u0_2.LoadParams<Int>) : Function1<List<BonusHistory>, u0_2.LoadResult.Page<Int, Any>> {
    override fun invoke(history: List<BonusHistory>): u0_2.LoadResult.Page<Int, Any> {
        val items = history.map { BonusItem.History(it) }
        // An empty page gives a null next key, which ends paging; otherwise integer division, e.g.
        // a load size of 60 on page 2 gives 60 / 20 + 2 = 5.
        val next = if (items.isEmpty()) null else (loadParams.loadSize / 20 + page)

        val itemList = ArrayList<Any>()

        // The first page starts with the balance header
        if (page == 1) {
            itemList += BonusItem.Balance(keyResolver.accountState.account?.bonuses)
            itemList += BonusItem.Divider
            itemList += BonusItem.HistoryHeader
        }

        itemList.addAll(items)

        // Page 1 has no previous key; every later page points back to page - 1.
        return u0_2.LoadResult.Page(
                itemList,
                if (page == 1) null else (page - 1),
                next,
                Int.MIN_VALUE,
                Int.MIN_VALUE
        )
    }
}
