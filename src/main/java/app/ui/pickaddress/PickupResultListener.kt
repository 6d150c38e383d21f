package app.ui.pickaddress

import J0.E_2
import J0.g_2
import com.privatix.taxiritm.ui.order.make.pickaddress.PickAddressActivity

/**
 * Stores the result as the composition played while the camera moves.
 */
internal class PickupResultListener(private val activity: PickAddressActivity) : E_2<g_2> {
	override fun a(result: g_2) {
		PickAddressActivity.defaultZero.let {
			activity.pendingJobFirst = result
		}
	}
}
