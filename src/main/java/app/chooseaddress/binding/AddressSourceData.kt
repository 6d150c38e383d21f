/*
 * Parcels an address source kind together with its address items. writeToParcel and
 * createFromParcel must keep the same order: the enum name, then the item count, then each item.
 */
package app.chooseaddress.binding

import android.os.Parcel
import android.os.Parcelable
import app.order.binding.AddressItem
import addresssections.AddressListItem.Kind as AddressSource

data class AddressSourceData(val source: AddressSource, val items: List<AddressItem>) : Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(source.name)
    items.let {
      dest.writeInt(it.size)
      it.forEach { item -> item.writeToParcel(dest, flags) }
    }
  }

  class SourceDataCreator : Parcelable.Creator<AddressSourceData> {

    /**
     * valueOf throws IllegalArgumentException when the stored name matches no constant. With two
     * items, the parcel holds the name, then 2, then both items, and map reads exactly that many.
     */
    override fun createFromParcel(source: Parcel) = AddressSourceData(
      AddressSource.valueOf(source.readString()!!),
      (0 until source.readInt()).map { AddressItem.CREATOR.createFromParcel(source) })

    override fun newArray(size: Int) = arrayOfNulls<AddressSourceData?>(size)

  }

  companion object {

    @JvmField val CREATOR = SourceDataCreator()

  }

}
