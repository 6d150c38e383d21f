/*
 * Wraps one Fragment as a function that returns that same instance on every call.
 */
package com.privatix.taxiritm.ui.main.orderstate.panel.finish

import androidx.fragment.app.Fragment

class FragmentSupplier(
    private val fragment: Fragment
) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
