/*
 * Fragment-result listener whose action number picks what to do with the result bundle; the
 * request key is ignored.
 */
package app.favorites.support

import android.os.Bundle
import app.corp.dialog.EntranceResult
import com.privatix.taxiritm.refactoringScreens.favouriteScreen.presenter.FavoritesMainFragment

internal class FavoritesResultHandler(
    val action: Int,
    val target: Any
) : (String, Bundle) -> Unit {
    override fun invoke(k: String, v: Bundle) {

        // Action 0 reloads the favourites list; every other value expects an EntranceResult
        // parcelable under ARG and hands it to the target callback, throwing when it is absent.
        when (action) {
            0 -> {
                // A missing key reads as false, so only an explicit success triggers a reload.
                if (v.getBoolean("added_success")) {

                    (target as FavoritesMainFragment).viewModel.loadFavorites()
                }
            }
            else -> {
                (target as (EntranceResult) -> Unit)(
                    v.getParcelable<EntranceResult>("ARG")!!
                )
            }
        }
    }
}
