/*
 * Returns the fragment supplied by fragmentProvider, cast to ViewModelStoreOwner, and reads the
 * provider again on every call.
 */
package com.privatix.taxiritm.ui.order.make.content.chooseaddress

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelOwnerProvider(fragmentProvider: FragmentProvider) : Function0<ViewModelStoreOwner?> {
    private val fragmentProvider = fragmentProvider
    public override fun invoke(): ViewModelStoreOwner {
        return fragmentProvider.invoke() as ViewModelStoreOwner;
    }
}
