/*
 * Packs five unrelated one-argument callbacks into one function class: kind, fixed at
 * construction, picks the branch invoke runs, and target is the object that branch acts on. Each
 * branch casts the argument and target to its own expected types, so a kind must be paired with a
 * matching target, and every branch returns Unit.
 */
package app.listeners

import android.view.View
import androidx.navigation.Navigation
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as BindingHolder
import io.reactivex.rxjava3.disposables.Disposable as SubscriptionToken
import timber.log.Timber as DebugLog
import becomedriverstate.ZenvoBexState
import app.ui.adapters.ChipItemBinder
import app.ui.binding.ComfortChipsBinding as ChipItemBinding
import ui.adapter.items.SelectorAdapterItem
import zenvobex.ZenvoBexViewModel
import com.privatix.taxiritm.network.models.RoutePointDTO
import com.privatix.taxiritm.network.models.autocomplete.objects.SuggestAddress
import com.privatix.taxiritm.refactoringScreens.favouriteScreen.presenter.EditFavoriteFragment
import com.privatix.taxiritm.ui.order.make.content.chooseaddress.ChooseAddressContent
import kotlin.jvm.internal.Lambda
import retrofit2.Call

// Single-argument lambda whose body is chosen by kind
class DelegateLambda(@JvmField val kind: Int, @JvmField val target: Any?) : Lambda<Any?>(1), (Any?) -> Any? {
    override operator fun invoke(o: Any?): Any? {
        when (kind) {
            3 -> {
                val holder = o as BindingHolder<SelectorAdapterItem<Any>, ChipItemBinding>
                // Kind 3 binds the chip view holder, handing target to ChipItemBinder as an (Any)
                // -> Unit callback.
                holder.bind(ChipItemBinder(holder, target as (Any) -> Unit))
                return Unit
            }
            0 -> {
                val error = o as Throwable?
                (target as Call<*>).cancel()
                return Unit
            }
            1 -> {
                val dto = RoutePointDTO.parseSuggestedAddress(o as SuggestAddress?)
                DebugLog.d("FoundAddress: %s", dto)
                val listener = (target as ChooseAddressContent).onAddressSelected
                // onAddressSelected is nullable, so with no listener set the converted point is
                // only logged.
                listener?.invoke(dto)
                return Unit
            }
            2 -> {
                val view = o as View
                val viewModel = (target as EditFavoriteFragment).viewModel
                // Navigation.findNavController looks for the controller that owns the given view,
                // so the view must sit inside a navigation host.
                Navigation.findNavController(view).navigate(2131362181)
                return Unit
            }
            else -> {
                val token = o as SubscriptionToken?
                (target as ZenvoBexViewModel).state.setValue(ZenvoBexState.LOADING)
                return Unit
            }
        }
    }
}
