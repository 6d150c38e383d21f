/*
 * Returns the host activity's default view-model creation extras from a no-argument function;
 * requireActivity throws if the fragment is not attached when it is called.
 */
package com.privatix.taxiritm.ui.main.orderstate.panel.finish

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(
        private val fragment: Fragment
    ): Function0<CreationExtras> {
        override fun invoke(): CreationExtras = fragment.requireActivity().defaultViewModelCreationExtras
    }
