/*
 * Lets the list differ match favorites by name, with two null names counting as equal, and treat
 * them as unchanged when equals holds.
 */
package app.favorites

import android.text.TextUtils
import androidx.recyclerview.widget.DiffUtil
import com.privatix.taxiritm.network.models.favorites.objects.FavoriteItem

class FavoriteDiffCallback : DiffUtil.ItemCallback<FavoriteItem>() {
    override fun areItemsTheSame(oldItem: FavoriteItem, newItem: FavoriteItem): Boolean {
        return TextUtils.equals(oldItem.name, newItem.name)
    }

    override fun areContentsTheSame(oldItem: FavoriteItem, newItem: FavoriteItem): Boolean {
        return oldItem == newItem
    }
}
