/*
 * Fills the shared favorite_item row for one FavoriteRow kind. FavoriteListAdapter calls
 * bindFavorite for rows holding a saved FavoriteItem and bindText for the add placeholders. Both
 * set the icon, name, address text, address color and typeface every time, so a recycled holder
 * never keeps styling from the other kind.
 */
package favorites

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.favorites.support.FavoriteActionListener
import app.ui.binding2.FavoriteItemBinding
import com.privatix.taxiritm.R
import com.privatix.taxiritm.network.models.favorites.objects.FavoriteItem
import androidx.recyclerview.widget.RecyclerView

class FavoriteViewHolder(
  val binding: FavoriteItemBinding,
  val actionListener: FavoriteActionListener,
) : RecyclerView.ViewHolder(binding.getRoot()) {
  /**
   * The address is shown in fav_text_color with the bold font. i is a drawable resource id.
   */
  fun bindFavorite(i: Int, favoriteItem: FavoriteItem) {
    val context: Context = binding.getRoot().getContext()
    binding.iconView.setImageDrawable(ContextCompat.getDrawable(context, i))
    binding.nameView.setText(favoriteItem.getName())
    val itemBinding: FavoriteItemBinding = binding
    itemBinding.addressView.setText(favoriteItem.getAddress())
    itemBinding.addressView.setTextColor(ContextCompat.getColor(context, R.color.fav_text_color))
    itemBinding.addressView.setTypeface(ResourcesCompat.getFont(context, R.font.font_bold))
  }

  /**
   * The address slot gets the favorite_tab_not_selected string in fav_text_color_add with the
   * regular font.
   */
  fun bindText(i: Int, str: String) {
    val context: Context = binding.getRoot().getContext()
    binding.nameView.setText(str)
    val string: String = context.getString(R.string.favorite_tab_not_selected)
    val itemBinding: FavoriteItemBinding = binding
    itemBinding.addressView.setText(string)
    itemBinding.iconView.setImageDrawable(ContextCompat.getDrawable(context, i))
    itemBinding.addressView.setTextColor(ContextCompat.getColor(context, R.color.fav_text_color_add))
    itemBinding.addressView.setTypeface(ResourcesCompat.getFont(context, R.font.font_regular))
  }

  companion object {
    const val viewType = 0
  }
}
