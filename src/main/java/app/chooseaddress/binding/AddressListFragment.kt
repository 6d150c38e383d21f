/*
 * Shows a vertical list of address items taken from the fragment arguments and reports the chosen
 * one to the parent fragment manager. onCreate builds the adapter and connects its selection
 * callback to AddressResultListener. onCreateView then sorts the items with the adapter's
 * comparator and submits them through its differ.
 */
package app.chooseaddress.binding

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import chooser.AddressListFragmentBase as ScreenState2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.data.location.PlacesDataSource
import app.order.binding.AddressItem
import com.privatix.taxiritm.ui.order.make.content.chooseaddress.ChooseAddressContent
import java.util.Collections

class AddressListFragment : ScreenState2() {

  lateinit var addressAdapter: ChooseAddressContent

  /**
   * Must be assigned before onCreate runs, because onCreate passes it to the adapter; reading it
   * unset throws UninitializedPropertyAccessException.
   */
  lateinit var addressPresenter: PlacesDataSource

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    addressAdapter = ChooseAddressContent(addressPresenter)
      .apply { onAddressSelected = AddressResultListener(this@AddressListFragment) }
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?) = RecyclerView(inflater.context).apply {
      layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT)
      layoutManager = LinearLayoutManager(context)
      // A 40-pixel bottom padding with clipToPadding off lets the last row scroll past the padding
      // instead of being cut off.
      setPadding(0, 0, 0, 40)
      clipToPadding = false
      if (arguments != null) {
        val items = arguments!!.getParcelableArrayList<AddressItem>("EXTRA_SOURCE")
        addressAdapter.apply {
          Collections.sort(items, comparator)
          differ.submitList(items)
        }
      }
      adapter = addressAdapter
    }

}
