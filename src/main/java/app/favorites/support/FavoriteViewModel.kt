/*
 * Holds the favourite-addresses state for the list, edit and add screens. It loads the list
 * through a suspend call, and it adds, re-saves and deletes entries through Rx Completables.
 * Outcomes are reported through LiveData for loading, adding, deleted and error. The loaded list
 * is cached in dataManager.favoriteItems, which deleteFavourite, countByName and
 * FavoriteDeleteAction read and change, so loadFavorites must finish before they see entries.
 */
package app.favorites.support

import android.text.TextUtils
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.AccountProvider as AccountState
import data.DataManager
import app.data.location.UserRepository
import app.wrap.WrappedValue as FavoritesRepository
import places.PlacesAdapter as FavoriteSaveRepository
import adapters.UserLoader as RxScope
import com.privatix.taxiritm.network.models.favorites.objects.FavoriteItem
import app.disposable2.CompositeDisposable
import com.privatix.taxiritm.network.models.RoutePointDTO
import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.launch

class FavoriteViewModel(
    private val repository: FavoritesRepository<UserRepository>,
    val favoritesRepository: FavoriteSaveRepository,
    val scope: RxScope,
    val dataManager: DataManager,
    accountState: AccountState
) : ViewModel() {

    /**
     * Collects every Rx subscription made by this class so onCleared can cancel them together.
     */
    val disposables = CompositeDisposable()

    private val favoritesLiveData = MutableLiveData<List<FavoriteItem>>()
    /**
     * Each public name is the same object as its backing field, so observers of either see the
     * same values.
     */
    val favorites: MutableLiveData<List<FavoriteItem>> = favoritesLiveData

    val errorLiveData = MutableLiveData<Throwable>()
    val error: MutableLiveData<Throwable> = errorLiveData

    private val loadingLiveData = MutableLiveData<Boolean>()
    val loading: MutableLiveData<Boolean> = loadingLiveData

    private val addingLiveData = MutableLiveData<Boolean>()
    val adding: MutableLiveData<Boolean> = addingLiveData

    /**
     * Internal so FavoriteDeleteAction can signal a finished delete.
     */
    internal val deletedLiveData = MutableLiveData<Boolean>()
    val deleted: MutableLiveData<Boolean> = deletedLiveData

    @JvmField
    val avatar = ObservableField<String>()

    /** The same avatar field under the name the address sheet's binding reads. */
    @JvmField
    val avatarUrl = avatar

    init {
        // Seeded once, at construction, from the current account's avatar.
        avatar.set(accountState.account.avatar)
    }

    fun addFavorite(street: String, point: String, porch: String, name: String, comment: String) {

        // Loading is raised here; the callbacks below change adding and error, not loading.
        loadingLiveData.setValue(true)

        (favoritesRepository.source as UserRepository).addCard(street, point, porch, name,comment)
            .subscribe(
                {
                    addingLiveData.setValue(true)
                },
                {
                    addingLiveData.setValue(false)

                    when {
                        // A null error is replaced with an empty Throwable so observers always
                        // receive a non-null value.
                        it ==null -> errorLiveData.setValue(Throwable())
                        else -> errorLiveData.setValue(it)
                    }
                }
            ).let { disposables.add(it) }

    }

    /**
     * The server has no edit call: the favourite is removed by id and added again with the new
     * name, address, point, porch and comment; the outcome arrives through adding and error as
     * for addFavorite.
     */
    fun editFavourite(place: RoutePointDTO, id: Int?, street: String, porch: String, comment: String) {
        val userRepository = favoritesRepository.source as UserRepository
        // With no id the removal is an already finished Completable, so only the add runs; a
        // failed removal goes to error and the add is never subscribed.
        val removal = if (id != null) userRepository.cancelOrder(id) else Completable.complete()
        removal
            .andThen(Completable.create(SaveFavoriteAction(this, street, place.point, porch, place.description, comment)))
            .subscribe({}, { errorLiveData.setValue(it) })
            .let { disposables.add(it) }
    }

    /**
     * Removes the favourite with this id on the server; on success FavoriteDeleteAction drops it
     * from the cached list and signals deleted, a failure goes to error. A null id does nothing.
     */
    fun deleteFavourite(id: Int?) {
        // Returns before any call when the cached list is null or has no entry with this id, so
        // loading stays as it was.
        val favorite = dataManager.favoriteItems?.firstOrNull { it.id == id } ?: return
        loadingLiveData.setValue(true)
        (favoritesRepository.source as UserRepository).cancelOrder(favorite.id)
            .subscribe(FavoriteDeleteAction(this, favorite)) {
                // Only the failure path lowers loading here.
                loadingLiveData.setValue(false)
                errorLiveData.setValue(it)
            }
            .let { disposables.add(it) }
    }

    fun countByName(name: String): Int {

        // Both sides are trimmed and lowercased, so with cached names "home", "HOME " and "Work",
        // countByName(" Home ") returns 2.
        val n = name.trim().lowercase()

        return dataManager.favoriteItems.count {
            TextUtils.equals(it.name.trim().lowercase(), n)
        }
    }


    fun loadFavorites() {

        loadingLiveData.setValue(true)

        // Runs in viewModelScope, so the request is cancelled when the view model is cleared.
        viewModelScope.launch {
            try {
                val result = repository.value.getFavoritesSus()
                // The list is cached before it is published, so anything reacting to favorites
                // already finds the same list in dataManager.
                dataManager.favoriteItems = result
                favoritesLiveData.setValue(result)

                loadingLiveData.setValue(false)
            } catch (ex: Throwable) {
                loadingLiveData.setValue(false)

                errorLiveData.setValue(ex)
            }
        }
    }

    override fun onCleared() {

        // Skips a second dispose once the container is already disposed.
        if (disposables.isDisposed.not())
            disposables.dispose()

        super.onCleared()

    }

}
