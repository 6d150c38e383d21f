/*
 * Returns the fragment it was built with, the same instance on every call.
 */
package com.privatix.taxiritm.ui.order.make.content.chooseaddress

import androidx.fragment.app.Fragment

internal class FragmentProvider(fragment: Fragment) : Function0<Fragment?> {
    private val fragment = fragment
    public override fun invoke(): Fragment {
        return fragment
    }
}
