/*
 * Loads bonus history pages through the subclass's service. The subclass must also be a
 * BonusPrevKeyResolver and use Int keys, or the casts throw ClassCastException. The request runs
 * on the io scheduler. BonusResponseMapper maps its response, then BonusPageBuilder turns it into
 * a load result using the page number and params. The coroutine suspends until that single
 * delivers.
 */
package paging.rx

import androidx.paging.PagingSource
import app.autocomplete.AnnotationSet
import app.bonus.BonusPageBuilder
import app.bonus.BonusPrevKeyResolver
import app.bonus.BonusResponseMapper
import app.callbacks2.RxHelper
import app.chooseaddress.binding.KindedConsumerAdapter
import orderdetails.MappingAdapter
import kotlinx.coroutines.suspendCancellableCoroutine
import io.reactivex.rxjava3.internal.operators.single.SingleMap
import io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.SingleObserver

abstract class RxPagingSource<Key : Any, Value : Any> : PagingSource<Key, Value>() {
    override suspend fun load(params: PagingSource.LoadParams<Key>): PagingSource.LoadResult<Key, Value> {
        val self = this as BonusPrevKeyResolver
        // A null key, as on the first load, means page 1.
        val page = params.key as Int? ?: 1
        val account = self.accountState.getAccount()
        // Without an account, empty phone and hash are still sent rather than skipping the
        // request.
        val phone = account?.phone ?: ""
        val hash = account?.hash ?: ""
        // Requests a page of 20 items
        val rawSingle = self.service.getBonusHistory(phone, hash, page, 20)
            .subscribeOn(Schedulers.io())
        val mapped = SingleMap(rawSingle, MappingAdapter(BonusResponseMapper, 7))
        val loadResultSingle = SingleMap(mapped, KindedConsumerAdapter(BonusPageBuilder(self, page, params as LoadParams<Int>) as (Any?) -> Any?, 7))
        val rxHelper = RxHelper(5)
        // Upstream errors are replaced by the value rxHelper supplies instead of reaching the
        // observer.
        val cardSingle = SingleOnErrorReturn(loadResultSingle, rxHelper, null)
        // Suspends until the single delivers its result
        return suspendCancellableCoroutine { continuation ->
            val callbacks = AnnotationSet(0, continuation)
            cardSingle.subscribe(callbacks as SingleObserver<Any?>)
        }
    }
}
