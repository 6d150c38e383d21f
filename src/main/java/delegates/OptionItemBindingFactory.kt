package delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.SwitchOptionBinding
import com.privatix.taxiritm.R

/**
 * Inflates the extra-options sheet's switch row, not attached: RecyclerView adds the row itself.
 */
object OptionItemBindingFactory : (LayoutInflater, ViewGroup) -> SwitchOptionBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): SwitchOptionBinding =
        SwitchOptionBinding.bind(inflater.inflate(R.layout.item_switch_option, parent, false))
}
