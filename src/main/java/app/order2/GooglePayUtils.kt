package app.order2

import android.content.Context
import kotlinx.coroutines.tasks.await
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object GooglePayUtils {
	/**
	 * Describes the accepted CARD method: PAN-only or 3DS cryptogram auth on the five listed
	 * networks.
	 */
	@JvmStatic
	@Throws(JSONException::class)
	fun buildPaymentDataRequest(): JSONObject = JSONObject().put("type", "CARD").put(
			"parameters",
			JSONObject().put(
					"allowedAuthMethods",
					JSONArray().put("PAN_ONLY").put("CRYPTOGRAM_3DS")
			).put(
					"allowedCardNetworks",
					JSONArray().put("AMEX").put("DISCOVER").put("JCB").put("MASTERCARD").put("VISA")
			)
	)

	suspend fun checkCanPayWithGoogle(context: Context?): Boolean {
		val isReadyToPayRequest: JSONObject? = try {
			val baseRequest = JSONObject().put("apiVersion", 2).put("apiVersionMinor", 0)
			val allowedPaymentMethodsArray = JSONArray()

			allowedPaymentMethodsArray.put(buildPaymentDataRequest())
			baseRequest.put("allowedPaymentMethods", allowedPaymentMethodsArray)
			baseRequest
		} catch (jsonExecution: JSONException) {
			null
		}
		// A JSON build failure returns false without contacting the payments service.
		if (isReadyToPayRequest == null) {
			return false
		}

		val requestJson = isReadyToPayRequest.toString()
		val request = I5.c_2()
		X4.n_2.j(requestJson, "isReadyToPayRequestJson cannot be null!")
		request.f = requestJson

		val optionsBuilder = I5.j_2.a_2.a_3()
		optionsBuilder.a = 1
		val options = I5.j_2.a_2(optionsBuilder)
		// Throws if context is null.
		val paymentsClient = I5.i_2(context!!, null, I5.j_2.a, options, com.google.android.gms.common.api.b_2.a_2.c)

		val apiCallBuilder = V4.r_2.a_2<Any, Boolean>()
		apiCallBuilder.b = true
		apiCallBuilder.d = 23705
		apiCallBuilder.a = I5.n_2(request)
		val task = paymentsClient.d(0, apiCallBuilder.a())

		// The readiness result is awaited but not used; the check always reports false.
		val canPay: Boolean = task.await()
		return false
	}
}
