/*
 * When the To search field gains focus, this marks To as the active side and searches with the
 * field's current text. It also swaps the start icons of both fields, shows mapButton2 and hides
 * mapButton1. Losing focus changes nothing. It mirrors FromFocusListener: the drawable that marks
 * the focused field there moves to the To field here.
 */
package app.chooseaddress.binding

import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import app.ui.binding2.ChooseAddressBinding
import com.privatix.taxiritm.ui.order.make.content.chooseaddress.ChooseAddressDialog
import com.privatix.taxiritm.ui.order.make.content.chooseaddress.ChooseAddressDialog.AddressSide as Direction

class ToFocusListener(interestNode: ChooseAddressDialog,
  binding: ChooseAddressBinding) : View.OnFocusChangeListener {

  private val dialog: ChooseAddressDialog

  private val binding: ChooseAddressBinding

  init {
    dialog = interestNode
    this.binding = binding
  }

  override fun onFocusChange(v: View, hasFocus: Boolean) {
    with(dialog) {
      if (hasFocus) {
        this@ToFocusListener.binding.apply {
          viewModel.updateFieldState(Direction.TO)
          // A null text is searched as an empty string.
          viewModel.search(Direction.TO, searchToEditText.text?.toString() ?: "")
          val fromDrawables = searchFromEditText.compoundDrawablesRelative
          val toButton = searchToEditText
          // Only the start slot changes; top, end and bottom (indexes 1 to 3) are passed back as
          // they were.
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

}
