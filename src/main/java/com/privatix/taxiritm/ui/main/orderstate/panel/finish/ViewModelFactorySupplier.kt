/*
 * Supplies the view model factory, preferring the lazily resolved owner's default factory.
 */
package com.privatix.taxiritm.ui.main.orderstate.panel.finish

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactorySupplier(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        val o = owner.value
        // The safe cast turns an owner without a default factory into null, which selects the
        // fragment's default factory.
        return (o as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
