package app.ui.adapters

import android.view.View
import androidx.core.view.isVisible
import app.ui.binding.SwitchOptionBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import privatix.ridereason.ui.ReasonClickListener
import ui.adapter.items.SwitchAdapterItem

/**
 * Sets up a switch row: a tap on the row gives its payload and view to onClick (the option's
 * description), a toggle gives the payload and the new state to onToggle. Each bind redraws the
 * row from its item.
 */
fun <P> ClickAndToggleBinder(
    onClick: (P, View) -> Unit,
    onToggle: (P, Boolean) -> Unit,
): AdapterDelegateViewBindingViewHolder<SwitchAdapterItem<P>, SwitchOptionBinding>.() -> Unit = {
    binding.infoIcon.setOnClickListener(ReasonClickListener(onClick, 2, this))
    binding.switchView.setOnCheckedChangeListener { _, checked -> onToggle(item.item, checked) }
    bind {
        binding.switchView.text = item.text
        // Setting the bound state passes it to onToggle too, so the screen starts from what the
        // rows show.
        binding.switchView.isChecked = item.isChecked
        binding.infoText.text = item.infoText
        binding.infoText.isVisible = item.infoText != null
        binding.infoIcon.isVisible = item.isInfoAvailable
        binding.divider.isVisible = item.isDividerVisible
    }
}
