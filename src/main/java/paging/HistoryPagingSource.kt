package paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.account.AccountProvider
import app.network.TaxiApi
import com.privatix.taxiritm.network.models.history.objects.HistoryItem

/**
 * The order history as paging data (UserRepository.getHistory): the server sends the whole
 * history in one answer, so there is one page; the request carries the signed-in account's auth
 * fields (AuthInterceptor).
 */
class HistoryPagingSource(
    private val apiService: TaxiApi,
    val accountState: AccountProvider
) : PagingSource<Int, HistoryItem>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, HistoryItem> {
        return try {
            val items = apiService.getOrderHistory().body()?.data.orEmpty()
            LoadResult.Page(items, null, null)
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, HistoryItem>): Int? = null
}
