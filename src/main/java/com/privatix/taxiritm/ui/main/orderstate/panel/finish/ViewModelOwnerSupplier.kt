/*
 * Presents the fragment from the FragmentSupplier as the view model store owner, asking the
 * supplier on each call.
 */
package com.privatix.taxiritm.ui.main.orderstate.panel.finish

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerSupplier(
    private val fragmentSupplier: FragmentSupplier
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return fragmentSupplier()
    }
}
