/*
 * Builds the set-time dialog binding from a fragment's existing view, so it requires that view to
 * exist.
 */
package com.privatix.taxiritm.ui.dialogs

import androidx.fragment.app.Fragment
import com.privatix.taxiritm.databinding.DialogSetTimeBinding

class ViewBindingFactory : Function1<Fragment, DialogSetTimeBinding> {
    override fun invoke(fragment: Fragment): DialogSetTimeBinding {
        return DialogSetTimeBinding.bind(fragment.requireView())
    }
}
