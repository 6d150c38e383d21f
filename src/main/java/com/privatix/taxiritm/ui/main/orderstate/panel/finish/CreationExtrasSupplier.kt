/*
 * Supplies the CreationExtras for building a view model from a lazily resolved store owner.
 */
package com.privatix.taxiritm.ui.main.orderstate.panel.finish

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasSupplier(
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // Owners that offer default extras pass them on; any other owner gets
        // CreationExtras.Empty.
        return when (val o = owner.value) {
            is HasDefaultViewModelProviderFactory -> o.defaultViewModelCreationExtras
            else -> CreationExtras.Empty
        }
    }
}
