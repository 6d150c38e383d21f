/*
 * Shows a dialog with a title, a message and a close button, whose card is shifted vertically by
 * an offset supplied in its arguments. Callers pass the Bundle from newArgs as the fragment's
 * arguments before showing it. onViewCreated reads all three values back through requireArguments,
 * which throws when no arguments were set.
 */
package com.renvorix.taxiritm.uikit.popup

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renvorix.taxiritm.uikit.R
import com.renvorix.taxiritm.uikit.databinding.FragmentUikitPopupWindowBinding

class PopupDialogFragment: DialogFragment() {

  private val binding by viewBinding(FragmentUikitPopupWindowBinding::bind)

  override fun getTheme(): Int {
    // popup dialog style resource
    return 2132083471
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
  ): View {
    return inflater.inflate(R.layout.fragment_uikit_popup_window, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    dialog?.window?.statusBarColor = Color.TRANSPARENT

    binding.closeButton.setOnClickListener { dismiss() }

    // newArgs accepts a null title, in which case getString returns null and the title view shows
    // no text.
    binding.titleView.text = requireArguments().getString(ARG_TITLE)
    binding.messageView.text = requireArguments().getString(ARG_MESSAGE)

    // translationY is in pixels relative to the card's laid-out position, so 120f draws it 120 px
    // lower.
    val startPosition: Float = requireArguments().getFloat(ARG_TRANSLATION_Y)
    binding.cardView.translationY = startPosition
  }

  companion object {
    private const val ARG_TITLE = "ARG_TITLE"
    private const val ARG_MESSAGE = "ARG_MESSAGE"
    private const val ARG_TRANSLATION_Y = "ARG_TRANSLATION_Y"

    fun newArgs(
      title: String?,
      message: String,
      startPosition: Float,
    ): Bundle {
      return bundleOf(
        ARG_TITLE to title,
        ARG_MESSAGE to message,
        ARG_TRANSLATION_Y to startPosition,
      )
    }
  }
}
