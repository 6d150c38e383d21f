/*
 * Lists address items in a RecyclerView and turns a tapped row into a route point for onItemClick.
 * DiffCallback matches rows by id and compares them by equality, so submitList rebinds only the
 * rows that changed. AddressFilter works on whatever list is currently shown. It narrows
 * currentList by matches(constraint) and submits the result. When findAddress is set, it puts
 * remote results from locationRepository.login in front of the shown non-GEOCODE items.
 */
package address

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.autocomplete.SuggestMapper
import app.chooseaddress.binding.IndexedConsumerAdapter
import app.chooseaddress.binding.KindedConsumerAdapter
import app.chooseaddress.binding.ResponseAdapter
import app.data.location.PlacesDataSource
import app.order.binding.AddressItem
import app.order.binding.AddressViewHolder
import app.callbacks.LambdaConsumer as FunctionConsumer
import app.ui.binding2.ItemBaseBinding
import clicks.ClickListenerWrapper as ClickListenerAdapter
import com.privatix.taxiritm.network.models.RoutePointDTO
import com.privatix.taxiritm.network.models.autocomplete.objects.SuggestAddress
import com.privatix.taxiritm.network.models.history.objects.HistoryItem
import com.privatix.taxiritm.ui.order.make.content.chooseaddress.ChooseAddressContent
import orderdetails.MappingAdapter
import app.listeners.Mapper
import logging.Logger2
import java.util.LinkedList
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver

class AddressAdapter(
    val onItemClick:(RoutePointDTO)->Unit,
    val locationRepository: PlacesDataSource,
    ): ListAdapter<AddressItem, RecyclerView.ViewHolder>(DiffCallback()) {
    val filter = AddressFilter(this, locationRepository)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = currentList[position]

        (holder as AddressViewHolder).bind(item,
            position != currentList.lastIndex
        )
        // Each bind replaces the row's listener. The listener uses the item captured at bind time,
        // not the row's position when it is tapped.
        holder.itemView.setOnClickListener(ClickListenerAdapter {
            when(item.kind){
                ChooseAddressContent.AddressKind.HISTORY -> {
                    // HISTORY rows must carry a HistoryItem, or this cast throws on tap.
                    val history = item.item as HistoryItem
                    onItemClick(RoutePointDTO.parseFromHistory(history))
                }
                // These kinds already hold a RoutePointDTO and are passed on unchanged.
                ChooseAddressContent.AddressKind.FROM, ChooseAddressContent.AddressKind.TO, ChooseAddressContent.AddressKind.FAVORITE -> onItemClick(item.item as RoutePointDTO)
                ChooseAddressContent.AddressKind.GEOCODE -> {
                    val suggest = item.item as SuggestAddress
                    // The suggestion is flatMapped through MappingAdapter, which the unchecked
                    // cast lets serve as the Rx Function.
                    val single = Single.just(suggest).flatMap(MappingAdapter(SuggestMapper(2, this), 3) as Function<SuggestAddress, SingleSource<Any>>)
                    // Success goes to IndexedConsumerAdapter and errors go to ErrorLoggerAlt. Any
                    // other kind, such as AIRPORT, does nothing on tap.
                    single.subscribe(ConsumerSingleObserver(IndexedConsumerAdapter(Mapper(4, this), 2), KindedConsumerAdapter(ErrorLoggerAlt as (Any?) -> Any?, 2)))

                }else -> {}
            }

        })
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Every row uses the same view holder, so viewType is ignored.
        return AddressViewHolder(ItemBaseBinding.inflate(layoutInflater, parent, false))
    }

    class DiffCallback : DiffUtil.ItemCallback<AddressItem>() {
        override fun areItemsTheSame(oldItem: AddressItem, newItem: AddressItem): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: AddressItem, newItem: AddressItem): Boolean {
            return oldItem == newItem
        }
    }

    class AddressFilter(val adapter: AddressAdapter, val locationRepository: PlacesDataSource) {
        /**
         * Holds the last regionId given to applyFilter. The remote callback reads it when results
         * arrive, so a newer call's region applies to an older response.
         */
        var region:String? = null

        @SuppressLint("CheckResult")
        fun applyFilter(constraint: String, regionId: String?, findAddress: Boolean) {
            Logger2.debug("geocode filter $constraint, region $regionId")
            region = regionId
            val filteredItems = mutableListOf<AddressItem>()
            // An empty constraint resubmits a copy of the shown list, so items removed by an
            // earlier filter do not come back.
            if (constraint.isEmpty()) {

                filteredItems.addAll(adapter.currentList)
            } else {
                adapter.currentList.forEach {
                    if (it.matches(constraint)) {
                        filteredItems.add(it)
                    }
                }
            }
            // The local result is shown at once, before any remote results arrive.
            adapter.submitList(filteredItems)

            if (findAddress) {

                locationRepository
                    .login(constraint, regionId)
                    .subscribe(ResponseAdapter({ remoteAddresses: List<AddressItem>? ->
                        Logger2.debug("geocode remoteAddresses $remoteAddresses")
                        // A null or empty response leaves the locally filtered list in place.
                        if (remoteAddresses.isNullOrEmpty().not()) {
                            val newitems = LinkedList<AddressItem>()
                            for (abstractAddressItem in remoteAddresses!!) {
                                // Skip the remote entry that repeats the typed text in the current region
                                if (TextUtils.equals(this.region, abstractAddressItem.id)
                                    && TextUtils.equals(
                                        constraint.trim(),
                                        abstractAddressItem.text
                                    )
                                ) {
                                    continue
                                }
                                newitems.add(abstractAddressItem)
                            }
                            // Remote items come first, followed by the shown items that are not
                            // GEOCODE, read at callback time. Example: remote [A, B] and shown [H
                            // (HISTORY), G (GEOCODE)] give [A, B, H].
                            newitems.addAll(adapter.currentList.filter { it.kind != ChooseAddressContent.AddressKind.GEOCODE })
                            adapter.submitList(newitems)

                        }
                    } as (Any?) -> Any?, 1), FunctionConsumer(ErrorLogger, 3))
            }
        }
    }
}
