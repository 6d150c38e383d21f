/*
 * Chooses the ViewModelProvider.Factory. It uses the lazily resolved owner's default factory when
 * that owner implements HasDefaultViewModelProviderFactory, and otherwise falls back to the
 * fragment's own default factory.
 */
package com.privatix.taxiritm.ui.order.make.content.chooseaddress

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelFactoryProvider(fragment: Fragment, lazyOwner: Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelProvider.Factory?> {
    private val fragment = fragment
    private val lazyOwner = lazyOwner
    public override fun invoke(): ViewModelProvider.Factory {
        val owner = lazyOwner.value as ViewModelStoreOwner
        val defFactory = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        return if (defFactory != null) defFactory else fragment.defaultViewModelProviderFactory
    }
}
