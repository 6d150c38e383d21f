package com.privatix.taxiritm.ui.order.make.content.chooseaddress

import address.AddressAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.data.location.PlacesDataSource
import app.order.binding.AddressItem
import app.order.binding.AddressViewHolder
import app.ui.binding2.ItemBaseBinding
import clicks.ClickListenerWrapper
import com.privatix.taxiritm.network.models.RoutePointDTO
import com.privatix.taxiritm.network.models.autocomplete.objects.SuggestAddress

/**
 * The address rows of the address dialog: history, favourites, airports, stations, corporate
 * points and geocoder suggestions. A click hands the row's point to onAddressSelected;
 * a suggestion is turned into a point first.
 */
class ChooseAddressContent(val geocoder: PlacesDataSource) : RecyclerView.Adapter<AddressViewHolder>() {

    /** What a row stands for; ItemClickHandler switches on the ordinal. */
    enum class AddressKind { HISTORY, FAVORITE, AIRPORT, RAILWAY, GEOCODE, FROM, TO }

    val differ = AsyncListDiffer(this, AddressAdapter.DiffCallback())

    /** Geocoder suggestions first; the other rows keep their order (the sort is stable). */
    val comparator: Comparator<AddressItem> =
        compareBy { if (it.kind == AddressKind.GEOCODE) 0 else 1 }

    var onAddressSelected: ((RoutePointDTO) -> Any?)? = null

    val searchFilter = Builder(this)

    fun resolveSuggestion(address: SuggestAddress): RoutePointDTO =
        RoutePointDTO.parseSuggestedAddress(address)

    fun onSuggestionResolved(point: RoutePointDTO) {
        onAddressSelected?.invoke(point)
    }

    override fun getItemCount() = differ.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        AddressViewHolder(ItemBaseBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        val item = differ.currentList[position]
        holder.bind(item, position != differ.currentList.lastIndex)
        holder.itemView.setOnClickListener(ClickListenerWrapper(ItemClickHandler(item, this)))
    }

    /**
     * The geocoder search of the list: region narrows the query, and the found rows replace the
     * earlier suggestions.
     */
    class Builder(val adapter: ChooseAddressContent) {
        var region: String? = null

        val geocoder: PlacesDataSource
            get() = adapter.geocoder

        @Suppress("UNCHECKED_CAST")
        fun onSearchResult(query: String, found: Any?) {
            SuggestionListUpdater(this, query).invoke(found as List<AddressItem>?)
        }
    }
}

/** The kind of an address row under the name the response mappers use. */
typealias ChooseAddressType = ChooseAddressContent.AddressKind
