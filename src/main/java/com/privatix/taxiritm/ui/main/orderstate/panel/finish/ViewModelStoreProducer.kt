/*
 * Returns the host activity's ViewModelStore from a no-argument function; requireActivity throws
 * if the fragment is detached.
 */
package com.privatix.taxiritm.ui.main.orderstate.panel.finish

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(
        private val fragment: Fragment
    ): Function0<ViewModelStore> {
        override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
    }
