/*
 * Responds to a tariff row's three region toggles: the checked toggle rebinds the holder's adapter
 * to this listener's tariff for the matching City and takes the checked font, while the other two
 * get TariffViewHolder.setUnselectedTypeface. The tariff is fixed at construction, so each
 * listener serves one row's tariff.
 */
package app.tariffs.ui

import android.widget.RadioGroup
import androidx.core.content.res.ResourcesCompat
import com.privatix.taxiritm.network.models.tariffs.objects.Tariff

class RegionCheckListener(
    val holder: TariffViewHolder,
    val tariff: Tariff
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        val binding = holder.binding
        val regionSelector = holder.regionSelector
        val moscowToggle = binding.moscowToggle
        val airportsToggle = binding.airportsToggle
        val mcadToggle = binding.mcadToggle
        // 2131296259 is the font resource of the checked toggle
        when (checkedId) {
            moscowToggle.id -> {
                regionSelector.bindTariff(tariff, City.MOSCOW)
                // Each call loads the font again from the toggle's own context instead of caching
                // it.
                moscowToggle.setTypeface(ResourcesCompat.getFont(moscowToggle.context, 2131296259))
                TariffViewHolder.setUnselectedTypeface(mcadToggle)
                TariffViewHolder.setUnselectedTypeface(airportsToggle)
            }
            mcadToggle.id -> {
                regionSelector.bindTariff(tariff, City.MKAD)
                mcadToggle.setTypeface(ResourcesCompat.getFont(mcadToggle.context, 2131296259))
                TariffViewHolder.setUnselectedTypeface(airportsToggle)
                TariffViewHolder.setUnselectedTypeface(moscowToggle)
            }
            airportsToggle.id -> {
                regionSelector.bindTariff(tariff, City.AIRPORTS)
                airportsToggle.setTypeface(ResourcesCompat.getFont(airportsToggle.context, 2131296259))
                TariffViewHolder.setUnselectedTypeface(moscowToggle)
                TariffViewHolder.setUnselectedTypeface(mcadToggle)
            }
        }
    }
}
