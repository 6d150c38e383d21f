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

abstract class RxPagingSource<Key : Any, Value : Any> : PagingSource<Key, Value>() {
    override suspend fun load(params: PagingSource.LoadParams<Key>): PagingSource.LoadResult<Key, Value> {
        // Only works for BonusPrevKeyResolver subclasses; any other subclass throws
        // ClassCastException here.
        val self = this as BonusPrevKeyResolver<*, *>
        // A null key (the first load) requests page 1.
        val page = params.key as Int? ?: 1
        val account = self.accountProvider.getAccount()
        // With no account, empty phone and hash are sent instead of failing the load.
        val phone = account?.phone ?: ""
        val hash = account?.hash ?: ""
        // Requests a page of 20 items
        val rawSingle = self.apiService.getBonuses(phone, hash, page, 20)
            .subscribeOn(a9.a_2.b)
        val mapped = rawSingle.map(MappingAdapter(BonusResponseMapper, 7))
        val loadResultSingle = mapped.map(KindedConsumerAdapter(BonusPageBuilder(self, page, params), 7))
        val rxHelper = RxHelper(5)
        val cardSingle = R8.n_2(loadResultSingle, rxHelper, null)
        // Suspends until the single delivers its result
        return suspendCancellableCoroutine { continuation ->
            val callbacks = AnnotationSet(0, continuation)
            cardSingle.subscribe(callbacks)
        }
    }
}
