package app.profile

import android.view.View
import app.callbacks.EditActionHandler
import favorites.FavoriteViewHolder

/**
 * A row or field tap of the screen its kind names: 0, the profile screen's phone, opens the
 * profile editor as the name tap does; 3, the favourites list's add-other row, opens the address
 * picker through the row's action listener with no item.
 */
class DialogLambda(val kind: Int, val target: Any) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            0 -> EditActionHandler(1, target).invoke(view)
            3 -> (target as FavoriteViewHolder).actionListener.onItemAction(view, null, false)
        }
    }
}
