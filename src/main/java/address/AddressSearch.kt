package address

import android.view.View
import androidx.databinding.Observable
import com.privatix.taxiritm.databinding.KeyPressState
import com.privatix.taxiritm.ui.main.favorites.address.ChooseFavoriteAddressFragment
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/**
 * The favourite-address picker's search steps: the typed text becomes the query, the query is
 * kept in the screen's queryText, and after the pause the address list is filtered by it.
 */
class SearchInputMapper(val fragment: ChooseFavoriteAddressFragment) : Function<CharSequence, String> {
    override fun apply(text: CharSequence): String = text.toString().trim()
}

class SearchQueryMapper(val fragment: ChooseFavoriteAddressFragment) : Function<String, String> {
    override fun apply(query: String): String {
        fragment.queryText.set(query)
        return query
    }
}

class SearchQueryHandler(val fragment: ChooseFavoriteAddressFragment) : Consumer<String> {
    override fun accept(query: String) {
        fragment.addressAdapter?.filter?.applyFilter(query, null, true)
    }
}

/**
 * Shows the search results while a query is typed and the tabs with their pages while it is empty.
 */
class QueryChangedCallback(
    val fragment: ChooseFavoriteAddressFragment,
    val binding: KeyPressState
) : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        val searching = !fragment.queryText.get().isNullOrEmpty()
        binding.rvFavoriteAddressList.visibility = if (searching) View.VISIBLE else View.GONE
        binding.tlFavoriteAddressSwitch.visibility = if (searching) View.GONE else View.VISIBLE
        binding.vpFavoriteAddressPager.visibility = if (searching) View.GONE else View.VISIBLE
    }
}
