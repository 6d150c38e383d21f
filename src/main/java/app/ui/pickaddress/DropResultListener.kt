package app.ui.pickaddress

import J0.E_2
import J0.g_2
import com.privatix.taxiritm.ui.order.make.pickaddress.PickAddressActivity

/**
 * Stores the result as the composition played when the camera stops.
 */
internal class DropResultListener(private val activity: PickAddressActivity) : E_2<g_2> {
	override fun a(result: g_2) {
		PickAddressActivity.defaultZero.let {
			activity.pendingJobSecond = result
		}
	}
}
