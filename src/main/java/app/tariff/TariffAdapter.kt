/*
 * Binds each tariff to a card sized to a share of the list's width, filling its texts from
 * description entries and its image through Glide. Each bind resets the row's region selector to
 * Moscow, then attaches a RegionCheckListener for the tariff before checking the Moscow toggle.
 */
package app.tariff

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.tariffs.ui.City
import app.tariffs.ui.RegionCheckListener
import app.tariffs.ui.TariffViewHolder
import app.ui.binding2.TariffFilterBinding
import com.privatix.taxiritm.network.models.tariffs.objects.Description
import com.privatix.taxiritm.network.models.tariffs.objects.Tariff
import com.bumptech.glide.Glide

class TariffAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * Must be assigned before the list first asks for its item count, or access throws.
   */
  lateinit var tariffs: List<Tariff>

  override fun getItemCount(): Int {
    return tariffs.size
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // The cast holds because onCreateViewHolder only creates TariffViewHolder.
    holder as TariffViewHolder

    val tariff = tariffs[position]

    holder.binding.groupList.adapter = holder.regionSelector
    // descriptionBody needs at least two entries, and the second must be a Description.
    holder.binding.leftText.text = (tariff.descriptionBody[1] as Description).left ?: ""

    // Takes the third param entry with a blank right side, or empty text when fewer than three
    // match.
    holder.binding.paramText.text = tariff.descriptionBody.filter { it.right.isNullOrBlank() && it.type == "param" }.getOrNull(2)?.left ?: ""

    // A header without a bracket shows its whole second line, anything else only the first word
    holder.binding.secondLine.text = tariff.descriptionBody.firstOrNull { it.secondLine != null }?.let {
      if (it.type == "header" && !it.secondLine.contains("(")) it.secondLine
      else it.secondLine.split(" ").first()
    } ?: ""
    Glide.with(holder.binding.root)
      .load(tariff.imageUrl)
      .into(holder.binding.image)

    holder.regionSelector.bindTariff(tariff, City.MOSCOW)
    holder.binding.typeGroup.setOnCheckedChangeListener(RegionCheckListener(holder, tariff))
    holder.binding.moscowToggle.isChecked = true
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val binding = TariffFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    // Width is 80% of the parent, so a parent not yet measured gives zero width.
    binding.root.layoutParams = ViewGroup.LayoutParams((parent.width * 0.8).toInt(), ViewGroup.LayoutParams.MATCH_PARENT)
    return TariffViewHolder(binding)
  }
}
