/*
 * Reads the Parcelable stored under "ARG" in the result Bundle and passes it on; throws if it is
 * absent.
 */
package app.common.callbacks

import android.os.Bundle
import android.os.Parcelable

class ParcelableArgCallback<T : Parcelable>(val onParcelable: (item: T) -> Unit) : (String, Bundle) -> Unit {
	override fun invoke(key: String, result: Bundle) {
		val item = result.getParcelable<T>("ARG")!!
		onParcelable(item)
	}
}
