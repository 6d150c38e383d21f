/*
 * Keeps the loaded Lottie composition as pendingJobFirst, which MapCameraListener plays as the
 * camera starts moving.
 */
package app.ui.pickaddress

import com.airbnb.lottie.LottieListener as E_2
import com.airbnb.lottie.LottieComposition as g_2
import com.privatix.taxiritm.ui.order.make.pickaddress.PickAddressActivity

class PickupResultObserver(private val activity: PickAddressActivity) : E_2<g_2> {
	override fun onResult(result: g_2) {

		PickAddressActivity.defaultZero.let {
			activity.pendingJobFirst = result
		}
	}
}
