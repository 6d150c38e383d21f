/*
 * Holds the observable icon and title that one favorite row displays.
 */
package app.favorites

import android.text.TextUtils
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.callbacks.ItemCallbacks
import app.callbacks.ItemViewModel
import com.privatix.taxiritm.R
import com.privatix.taxiritm.network.models.favorites.objects.FavoriteItem

class FavoriteItemViewModel : ItemViewModel<FavoriteItem>() {

    var callbacks: ItemCallbacks<FavoriteItem>? = null
    val iconRes = ObservableInt(R.drawable.ic_favorites_other)
    val title = ObservableField<String>()

    /**
     * The icon is chosen by exact name match: the two fixed names get the home and office icons,
     * and any other name, including null, gets the generic icon. The title is the raw name.
     */
    override fun bind(value: FavoriteItem) {
        this.item = value

        iconRes.set(
            when {
                TextUtils.equals(value.name, "Домой") -> R.drawable.ic_favorites_home
                TextUtils.equals(value.name, "Работа") -> R.drawable.ic_favorites_office
                else -> R.drawable.ic_favorites_other
            }
        )

        title.set(value.name)
    }
}
