/*
 * Puts the dialog into its From state on any focus change of the watched view, gained or lost,
 * because hasFocus is not checked. It selects tab 0, marks From active, swaps the two fields'
 * start icons and shows mapButton1. Unlike FromFocusListener, it starts no search.
 */
package app.chooseaddress.binding

import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import app.ui.binding2.ChooseAddressBinding
import com.privatix.taxiritm.ui.order.make.content.chooseaddress.ChooseAddressDialog
import com.privatix.taxiritm.ui.order.make.content.chooseaddress.ChooseAddressDialog.AddressSide as Direction

class FromTabFocusListener(interestNode: ChooseAddressDialog,
  binding: ChooseAddressBinding) : View.OnFocusChangeListener {

  internal val dialog = interestNode

  internal val binding = binding

  override fun onFocusChange(v: View, hasFocus: Boolean) {
    with(dialog) {
      this@FromTabFocusListener.binding.apply {
        // getTabAt returns null for a missing index, and then no tab is selected.
        tabLayout.getTabAt(0)?.select()
        viewModel.updateFieldState(Direction.FROM)
        val fromDrawables = searchFromEditText.compoundDrawablesRelative
        val toButton = searchToEditText
        // The From field takes the icon that ToTabFocusListener gives the To field.
        searchFromEditText.setCompoundDrawablesRelativeWithIntrinsicBounds(
          AppCompatResources.getDrawable(toButton.context, 2131231251),
          fromDrawables[1], fromDrawables[2], fromDrawables[3])
        val toDrawables = toButton.compoundDrawablesRelative
        toButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
          AppCompatResources.getDrawable(toButton.context, 2131231199),
          toDrawables[1], toDrawables[2], toDrawables[3])
        mapButton1.visibility = View.VISIBLE
        mapButton2.visibility = View.GONE
      }
    }
  }

}
