package chooser

import android.content.Context
import app.chooseaddress.binding.AddressListFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import ui.fragments.OrderTrackingFragment

/**
 * Hilt base of AddressListFragment (the address dialog's pages): once attached, the component
 * fills the order, account and order-state fields it follows (ChooseAddressBindingInjector).
 */
abstract class AddressListFragmentBase : OrderTrackingFragment(), GeneratedComponentManager<Any> {

    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            (generatedComponent() as ChooseAddressBindingInjector).injectAddressListFragment(this as AddressListFragment)
        }
    }
}
