/*
 * Holds one tariff filter row's binding and a per-row adapter, and its companion supplies view
 * type 0 and a way to reset a toggle to the unchecked font.
 */
package app.tariffs.ui

import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.res.ResourcesCompat
import app.tariff.TariffListAdapter
import app.ui.binding2.TariffFilterBinding

class TariffViewHolder(val binding: TariffFilterBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val viewType = 0

        // 2131296263 is the font resource of an unchecked toggle
        @JvmStatic
        fun setUnselectedTypeface(button: RadioButton) = button.setTypeface(ResourcesCompat.getFont(button.context, 2131296263))
    }

    /**
     * Each holder builds its own adapter instance, which RegionCheckListener rebinds for this row
     * only.
     */
    val regionSelector = TariffListAdapter(TariffPriceDelegate.Builder(), TariffServiceDelegate.Builder(), ChooseAddressContent.Builder())
}
