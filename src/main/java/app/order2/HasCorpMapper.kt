/*
 * Reads hasCorp from a server response whose data must be a HasCorpResponse, or else the cast
 * throws.
 */
package app.order2

import com.privatix.taxiritm.data.dto.ServerResponse
import com.privatix.taxiritm.network.models.corporate.HasCorpResponse

object HasCorpMapper : (ServerResponse<*>) -> Boolean? {
	override fun invoke(response: ServerResponse<*>): Boolean? = (response.data as HasCorpResponse).hasCorp
}
