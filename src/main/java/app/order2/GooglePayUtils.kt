/*
 * Builds a Google Pay readiness request and asks the Wallet payments client whether the device can
 * pay. buildPaymentDataRequest supplies the one CARD entry, with PAN_ONLY and CRYPTOGRAM_3DS auth
 * and five card networks. checkCanPayWithGoogle wraps that entry in an API version 2.0 request
 * before it awaits isReadyToPay.
 */
package app.order2

import android.content.Context
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.Wallet
import kotlinx.coroutines.tasks.await
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object GooglePayUtils {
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
		// A JSONException while building the request ends the check with false before any client
		// is created.
		if (isReadyToPayRequest == null) {
			return false
		}

		val requestJson = isReadyToPayRequest.toString()
		val request = IsReadyToPayRequest.fromJson(requestJson)

		val optionsBuilder = Wallet.WalletOptions.Builder()
		optionsBuilder.setEnvironment(1)
		val options = optionsBuilder.build()
		// A null context throws here.
		val paymentsClient = Wallet.getPaymentsClient(context!!, options)

		// await suspends until the task finishes and rethrows the task's failure.
		val task = paymentsClient.isReadyToPay(request)

		// The readiness result is awaited but not used; the check always reports false.
		val canPay: Boolean = task.await()
		return false
	}
}
