/*
 * Turns a server response carrying CorporateInfoResponse into CorporateInfo with its company and
 * vipNames.
 */
package app.order2

import com.privatix.taxiritm.data.domain.models.CorporateInfo
import com.privatix.taxiritm.data.dto.ServerResponse
import com.privatix.taxiritm.network.models.corporate.CorporateInfoResponse

object CorporateInfoMapper : (ServerResponse<*>) -> CorporateInfo {
	override fun invoke(response: ServerResponse<*>): CorporateInfo {
		// Null or other-typed data throws here; only a null inner data gives null fields.
		val data = (response.data as CorporateInfoResponse).data

		return CorporateInfo(data?.company, data?.vipNames)
	}
}
