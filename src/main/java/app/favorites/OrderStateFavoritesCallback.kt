/*
 * Handles two results for OrderStateFragment: a loaded favorites list and the result of an
 * activity that returns a cancel reason. accept splits the list into home, office and others,
 * fills in placeholders for a missing home or office entry, and submits the reordered list to the
 * adapter's differ on the diff executor. It then drops view models for items that are no longer
 * shown and clears the loading flag. onActivityResult, on an OK result that carries a reason,
 * sends the order cancellation on an io thread and refreshes the current order on the main thread.
 * It finishes with CancelOrderTask or the error handler.
 */
package app.favorites

import android.app.Activity
import android.os.Parcel
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.callbacks.AdapterExecutors
import app.callbacks.SubmitListTask
import app.errors.ErrorHandler
import app.lambdas.RepositoryOrderFunction
import app.order2.OrderRepositoryImpl
import app.order2.OrderResponseMapper
import app.rx.KotlinFunctionAdapter
import app.rx.KotlinFunctionBridge
import app.util.StringCleaner.clean
import com.privatix.taxiritm.network.models.favorites.objects.FavoriteItem
import com.privatix.taxiritm.ui.main.orderstate.OrderStateFragment
import java.util.ArrayList
import java.util.Collections
import java.util.HashSet
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver
import io.reactivex.rxjava3.schedulers.Schedulers

class OrderStateFavoritesCallback(private val fragment: OrderStateFragment) : Consumer<List<FavoriteItem>>, ActivityResultCallback<ActivityResult> {

    override fun accept(favorites: List<FavoriteItem>) {
        fragment.run {
            // When actionMessage holds no adapter nothing is rebuilt, but the loading flag below
            // is still cleared.
            fragment.viewModel.actionMessage.get()?.let { adapter ->
                var home: FavoriteItem? = null
                var office: FavoriteItem? = null
                val others = ArrayList<FavoriteItem>()

                favorites?.forEach {
                    // Matching is by exact name; if several items share one of the two fixed
                    // names, the last one wins and the earlier ones are dropped from the list.
                    when (it.name) {
                        "Домой" -> home = it
                        "Работа" -> office = it
                        else -> others.add(it)
                    }
                }

                // A missing entry is replaced by an item read from an empty Parcel and given the
                // adapter's display name, so the home and office rows are present whenever an
                // adapter exists.
                val homeItem = home ?: FavoriteItem.CREATOR.createFromParcel(Parcel.obtain()).apply {
                    name = adapter.homeName
                }
                val officeItem = office ?: FavoriteItem.CREATOR.createFromParcel(Parcel.obtain()).apply {
                    name = adapter.officeName
                }

                // Inserting at 0 and then 1 puts home first and office second, ahead of the others
                // in their original order. For example, [A, office, B] with no home becomes [home
                // placeholder, office, A, B].
                others.add(0, homeItem)
                others.add(1, officeItem)

                adapter.items = others
                val differ = adapter.differ ?: throw RuntimeException("Are you called setAsyncListDiffer?")
                val task = SubmitListTask<FavoriteItem>()
                task.callback = null
                task.differ = differ
                // The diff is computed on the diff executor and the differ then publishes the new
                // list; no completion callback is set.
                task.executeOnExecutor(AdapterExecutors.diffExecutor, adapter.items)

                // drop view models of items that are no longer listed
                val items = adapter.items
                val current = if (items != null) Collections.unmodifiableCollection(items) else null
                val viewModels = adapter.viewModels
                // The stale keys are those in the map but not in the new list, compared by
                // FavoriteItem equality, the same test that areContentsTheSame uses.
                val stale = HashSet(viewModels.keys)
                stale.removeAll(current!!)
                for (item in stale) {
                    viewModels.remove(item)
                }
            }
            fragment.orderStateViewModel.loading.set(false)
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        fragment.run {
            if (result.resultCode == Activity.RESULT_OK) {
                val cancelReason = result.data?.getStringExtra("RESULT_REASON")

                // An OK result without the reason extra does nothing.
                if (cancelReason != null) {
                    val order = orderHolder.currentOrder()
                    mainActivity.showProgress()

                    // cancel on a background thread, then continue with the follow-up work
                    val repository = orderRepository.ordersRepository as OrderRepositoryImpl
                    val request = repository.api.failOrder(order.id, clean(cancelReason))
                    val mapped = request.flatMap(KotlinFunctionAdapter(OrderResponseMapper(order), 3))
                    val updated = mapped.flatMap(KotlinFunctionBridge(RepositoryOrderFunction(repository, 1, order), 4))
                    // Only completion or error is kept from the Single. The API call and the
                    // mapping run on io, and everything after that runs on the main thread.
                    // updateCurrentOrder starts only once the cancel chain has completed.
                    val subscribed = Completable.fromSingle(updated).subscribeOn(Schedulers.io())
                    val observed = subscribed.observeOn(AndroidSchedulers.mainThread())
                    val completable: Completable = observed.andThen(orderRepository.updateCurrentOrder())
                    val observer = CallbackCompletableObserver(ErrorHandler(11, fragment), CancelOrderTask(fragment, order, cancelReason))
                    completable.subscribe(observer)
                    // The observer is registered with the fragment's disposables so that it can be
                    // disposed along with them.
                    addDisposable(observer)
                }
            }
        }
    }
}
