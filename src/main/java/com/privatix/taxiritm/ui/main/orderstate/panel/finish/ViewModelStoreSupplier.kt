/*
 * Returns the view model store of the lazily resolved owner, reading the Lazy on each call.
 */
package com.privatix.taxiritm.ui.main.orderstate.panel.finish

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreSupplier(
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return owner.value.viewModelStore
    }
}
