/*
 * Holds a bonus item binding for a RecyclerView; Factory.create inflates it from the parent's
 * context.
 */
package ui.bonuses

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.BonusItemBinding2 as BonusItemBinding

class BonusViewHolder(
    val binding: BonusItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    object Factory {
        @JvmStatic
        fun create(viewGroup: ViewGroup): BonusViewHolder {
            // Passing false for attach lets RecyclerView add the view itself, while the parent
            // still supplies layout params during inflation.
            return BonusViewHolder(
                BonusItemBinding.inflate(
                    LayoutInflater.from(viewGroup.context),
                    viewGroup, false
                )
            )
        }
    }

    companion object {
        const val viewType = 0
    }
}
