package app.order2

import retrofit2.Response as F_2
import com.privatix.taxiritm.data.dto.ServerResponse
import com.privatix.taxiritm.network.models.cards.objects.CardList

class ServerResponseMapper(@JvmField val kind: Int) : (F_2<*>) -> Any? {
	// kind selects which of the shared mappings is applied
	override fun invoke(response: F_2<*>): Any? = when (kind) {
		// Every branch throws if response.body() is null or is not a ServerResponse.
		0 -> (response.body()!! as ServerResponse<*>).isSuccess()
		// Any kind other than 0 and 1 falls through to this same card-list mapping.
		1 -> ((response.body()!! as ServerResponse<*>).data as CardList).cards
		else -> ((response.body()!! as ServerResponse<*>).data as CardList).cards
	}

	companion object {
		@JvmField
		val isSuccessMapper: ServerResponseMapper = ServerResponseMapper(0)

		@JvmField
		val cardsMapper: ServerResponseMapper = ServerResponseMapper(1)

		@JvmField
		val cardsFallbackMapper: ServerResponseMapper = ServerResponseMapper(2)
	}
}
