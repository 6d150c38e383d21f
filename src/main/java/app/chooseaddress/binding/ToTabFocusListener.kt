/*
 * Puts the dialog into its To state on any focus change of the watched view, gained or lost,
 * because hasFocus is unchecked. It selects tab 1, marks To active, swaps the start icons and
 * shows mapButton2. Unlike ToFocusListener, it starts no search.
 */
package app.chooseaddress.binding

import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import app.ui.binding2.ChooseAddressBinding
import com.privatix.taxiritm.ui.order.make.content.chooseaddress.ChooseAddressDialog
import com.privatix.taxiritm.ui.order.make.content.chooseaddress.ChooseAddressDialog.AddressSide as Direction

class ToTabFocusListener(interestNode: ChooseAddressDialog,
  binding: ChooseAddressBinding) : View.OnFocusChangeListener {

  private val dialog = interestNode

  private val binding = binding

  override fun onFocusChange(v: View, hasFocus: Boolean) {
    with(dialog) {
      this@ToTabFocusListener.binding.apply {
        // getTabAt returns null when there is no second tab, and then nothing is selected.
        tabLayout.getTabAt(1)?.select()
        viewModel.updateFieldState(Direction.TO)
        val fromDrawables = searchFromEditText.compoundDrawablesRelative
        val toButton = searchToEditText
        // The From field gets the icon that FromTabFocusListener gives the To field, so the icons
        // trade places.
        searchFromEditText.setCompoundDrawablesRelativeWithIntrinsicBounds(
          AppCompatResources.getDrawable(toButton.context, 2131231199),
          fromDrawables[1], fromDrawables[2], fromDrawables[3])
        val toDrawables = toButton.compoundDrawablesRelative
        toButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
          AppCompatResources.getDrawable(toButton.context, 2131231251),
          toDrawables[1], toDrawables[2], toDrawables[3])
        mapButton1.visibility = View.GONE
        mapButton2.visibility = View.VISIBLE
      }
    }
  }

}
