/*
 * Returns the ViewModelStore of the lazily resolved owner; the first call forces lazyOwner to
 * resolve, and later calls reuse that same owner.
 */
package com.privatix.taxiritm.ui.order.make.content.chooseaddress

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProvider(lazyOwner: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore?> {
    private val lazyOwner = lazyOwner
    public override fun invoke(): ViewModelStore {
        return (lazyOwner.value as ViewModelStoreOwner).viewModelStore
    }
}
