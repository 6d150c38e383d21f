/*
 * Wraps an addFavorite call so it starts only when its Completable is subscribed, as in
 * editFavourite after a removal.
 */
package app.favorites.support

import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.CompletableOnSubscribe

internal class SaveFavoriteAction(
    val viewModel: FavoriteViewModel,
    val street: String,
    val point: String,
    val porch: String,
    val name: String,
    val comment: String
) : CompletableOnSubscribe {

    override fun subscribe(
        emitter: CompletableEmitter
    ) {
        // The outcome of the save is reported by addFavorite through the view model's adding and
        // error values.
        viewModel.addFavorite(street, point, porch, name, comment)
    }
}
