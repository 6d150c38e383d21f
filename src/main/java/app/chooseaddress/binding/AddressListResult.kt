/*
 * Carries a selected route point between fragments as a Parcelable, writing only the wrapped
 * address.
 */
package app.chooseaddress.binding

import android.os.Parcel
import android.os.Parcelable
import com.privatix.taxiritm.network.models.RoutePointDTO

data class AddressListResult(val address: RoutePointDTO) : Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeParcelable(address, flags)
  }

  class AddressCreator : Parcelable.Creator<AddressListResult> {

    override fun createFromParcel(source: Parcel) =
      AddressListResult(source.readParcelable(AddressListResult::class.java.classLoader)!!)

    override fun newArray(size: Int) = arrayOfNulls<AddressListResult?>(size)

  }

  companion object {

    @JvmField val CREATOR = AddressCreator()

  }

}
