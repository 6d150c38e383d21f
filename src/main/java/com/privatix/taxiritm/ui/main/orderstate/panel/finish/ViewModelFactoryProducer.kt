/*
 * Returns the host activity's default view-model factory from a no-argument function;
 * requireActivity throws if the fragment is not attached when it is called.
 */
package com.privatix.taxiritm.ui.main.orderstate.panel.finish

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProducer(
        private val fragment: Fragment
    ): Function0<ViewModelProvider.Factory> {
        override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
    }
