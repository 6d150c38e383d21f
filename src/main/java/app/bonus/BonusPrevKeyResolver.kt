package app.bonus

import app.account.AccountProvider
import app.network.TaxiApi
import androidx.paging.PagingState as v0_2
import paging.rx.RxPagingSource

class BonusPrevKeyResolver(val service: TaxiApi,
                           val accountState: AccountProvider
) : RxPagingSource<Int, Any>() {

    // Derives the key to reload from the page closest to the anchor position
    override fun getRefreshKey(state: v0_2<Int, Any>): Int? {
        return state.anchorPosition?.let { page ->
            val prev = state.closestPageToPosition(page)?.prevKey

            // Prefer the found page's previous key plus one, else its next key minus one; null when
            // both are absent or there is no anchor position.
            if (prev != null) {
                prev + 1
            } else {
                val next = state.closestPageToPosition(page)?.nextKey
                if (next != null) {
                    next - 1
                } else {
                    null
                }
            }
        }
    }
}
