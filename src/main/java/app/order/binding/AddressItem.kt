package app.order.binding

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.privatix.taxiritm.network.models.RoutePointDTO
import com.privatix.taxiritm.network.models.autocomplete.objects.SuggestAddress
import com.privatix.taxiritm.network.models.history.objects.HistoryItem
import com.privatix.taxiritm.ui.order.make.content.chooseaddress.ChooseAddressContent.AddressKind

/**
 * One row of the address lists: its kind, its icon, the texts shown and the object it stands for
 * (a HistoryItem for HISTORY, a SuggestAddress for GEOCODE, a RoutePointDTO for every other kind).
 */
class AddressItem(
    val kind: AddressKind,
    val iconResource: Int,
    var title: String?,
    var text: String?,
    var location: LatLng?,
    val item: Any?
) : Parcelable {

    constructor(kind: AddressKind, item: Any?) :
        this(kind, 0, titleOf(item), textOf(item), locationOf(item), item)

    constructor(history: HistoryItem) : this(AddressKind.HISTORY, history)

    /** Rows of one kind with the same texts count as the same row. */
    val id: String
        get() = kind.name + ":" + title + ":" + text

    /** True when the title or the text holds the query, case ignored. */
    fun matches(query: String): Boolean =
        title?.contains(query, ignoreCase = true) == true || text?.contains(query, ignoreCase = true) == true

    override fun equals(other: Any?): Boolean =
        other is AddressItem && kind == other.kind && iconResource == other.iconResource &&
            title == other.title && text == other.text && location == other.location && item == other.item

    override fun hashCode(): Int = id.hashCode()

    override fun toString(): String = "AddressItem(kind=$kind, title=$title, text=$text)"

    override fun describeContents() = 0

    /**
     * Kind name, icon, title, text, location, then the item; the creator reads them in this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(kind.name)
        dest.writeInt(iconResource)
        dest.writeString(title)
        dest.writeString(text)
        dest.writeParcelable(location, flags)
        dest.writeValue(item)
    }

    class AddressItemCreator : Parcelable.Creator<AddressItem> {
        override fun createFromParcel(source: Parcel) = AddressItem(
            AddressKind.valueOf(source.readString()!!),
            source.readInt(),
            source.readString(),
            source.readString(),
            source.readParcelable(LatLng::class.java.classLoader),
            source.readValue(AddressItem::class.java.classLoader))

        override fun newArray(size: Int) = arrayOfNulls<AddressItem?>(size)
    }

    companion object {
        @JvmField val CREATOR = AddressItemCreator()

        private fun titleOf(item: Any?): String? = when (item) {
            is RoutePointDTO -> item.description
            is SuggestAddress -> item.title
            is HistoryItem -> RoutePointDTO.parseFromHistory(item).description
            else -> null
        }

        private fun textOf(item: Any?): String? = when (item) {
            is RoutePointDTO -> item.city
            is SuggestAddress -> item.address
            else -> null
        }

        private fun locationOf(item: Any?): LatLng? = when (item) {
            is RoutePointDTO -> item.geoPoint
            is SuggestAddress -> if (item.lat != 0.0 || item.lon != 0.0) LatLng(item.lat, item.lon) else null
            else -> null
        }
    }
}
