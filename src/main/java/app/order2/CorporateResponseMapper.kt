package app.order2

import retrofit2.Response as F_2
import com.privatix.taxiritm.data.dto.ServerResponse
import com.privatix.taxiritm.network.models.favorites.objects.FavoriteItem
import com.privatix.taxiritm.network.models.profile.objects.CorporateResponse

/**
 * Kind 0 expects an F_2 wrapping a ServerResponse; every other kind expects a FavoriteItem.
 */
class CorporateResponseMapper(@JvmField val kind: Int) : (Any?) -> Any? {
	// kind selects which of the shared mappings is applied
	override fun invoke(input: Any?): Any? = when (kind) {
		// Throws if the body or data is null or of another type.
		0 -> ((input as F_2<*>).body()!! as ServerResponse<*>).data!! as CorporateResponse
		else -> FavoriteItem.checkPoint((input as FavoriteItem).point)
	}

	companion object {
		@JvmField
		val corporateResponseMapper: CorporateResponseMapper = CorporateResponseMapper(0)

		@JvmField
		val favoriteCheckPointMapper: CorporateResponseMapper = CorporateResponseMapper(1)
	}
}
