/*
 * Supplies CreationExtras for a lazily resolved ViewModelStoreOwner. It returns the owner's
 * default extras when the owner implements HasDefaultViewModelProviderFactory, otherwise
 * CreationExtras.Empty; reading lazyOwner.value resolves the owner on the first call.
 */
package com.privatix.taxiritm.ui.order.make.content.chooseaddress

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasProvider(lazyOwner: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras?> {
    private val lazyOwner = lazyOwner
    public override fun invoke(): CreationExtras {
        val owner = lazyOwner.value as ViewModelStoreOwner
        val defExtras = owner as? HasDefaultViewModelProviderFactory
        return if (defExtras != null) defExtras
            .defaultViewModelCreationExtras else CreationExtras.Empty
    }
}
