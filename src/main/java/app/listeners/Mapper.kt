/*
 * Holds six callbacks in one function class: kind picks the branch and target is the object it
 * works on, cast separately in each branch. Every branch returns Unit except the fallback, which
 * answers with a Boolean about a navigation destination.
 */
package app.listeners

import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import address.AddressAdapter
import app.favorites.support.FavoriteViewModel
import timber.log.Timber as DebugLog
import app.util2.PhoneNumbers
import com.privatix.taxiritm.network.models.RoutePointDTO
import com.privatix.taxiritm.network.models.autocomplete.objects.SuggestAddress
import com.privatix.taxiritm.ui.order.make.content.chooseaddress.ChooseAddressDialog
import kotlin.jvm.internal.Lambda
import pro.userx.UserX
import retrofit2.Call

// Single-argument lambda whose body is chosen by kind
class Mapper(@JvmField val kind: Int, @JvmField val target: Any?) : Lambda<Any?>(1), (Any?) -> Any? {
    override operator fun invoke(o: Any?): Any? {
        when (kind) {
            2 -> {
                val view = o as View
                (target as ChooseAddressDialog).dismiss()
                return Unit
            }
            4 -> {
                val dto = RoutePointDTO.parseSuggestedAddress(o as SuggestAddress?)
                DebugLog.d("FoundAddress: %s", dto)
                val listener = (target as AddressAdapter).onItemClick
                // The parsed point is logged, then handed to the adapter's onItemClick.
                listener.invoke(dto)
                return Unit
            }
            5 -> {
                // Only true sets anything; target is reduced by PhoneNumbers.normalizeDigits
                // before being set as the user id.
                if (o as Boolean) {
                    UserX.setUserId(PhoneNumbers.normalizeDigits(target as String?))
                }
                return Unit
            }
            0 -> {
                val error = o as Throwable?
                (target as Call<*>).cancel()
                return Unit
            }
            3 -> {
                val error = o as Throwable?
                val viewModel = target as FavoriteViewModel
                // A null error becomes a new Throwable so error is never set to null; loading is
                // cleared afterward.
                viewModel.error.setValue(error ?: Throwable())
                viewModel.loading.setValue(false)
                return Unit
            }
            else -> {
                val destination = o as NavDestination
                // backStackMap is private in NavController, so it is read through its synthetic accessor
                val backStackMap = NavController::class.java
                    .getDeclaredMethod("access\$getBackStackMap\$p", NavController::class.java)
                    .invoke(null, target as NavController) as Map<*, *>
                // True when the destination's id has no entry in the back stack map, for example a
                // destination not yet on the stack.
                return !backStackMap.containsKey(destination.id)
            }
        }
    }
}
