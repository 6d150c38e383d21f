package com.privatix.taxiritm.ui.main.history

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import fragments.refreshSettings
import kotlinx.coroutines.launch

// Refreshes the history list when the result asks for it, then stops listening for that result.
class HistoryResultListener(val fragment: OrderHistoryFragment): (String, Bundle) -> Unit {
    override fun invoke(key: String, bundle: Bundle) {
        // A missing flag reads as false.
        val update = bundle.getBoolean("UPDATE_HISTORY_LIST", false)
        if (update){
            fragment.lifecycleScope.launch {
                refreshSettings(fragment)
            }
        }
        // Runs on every result, refresh or not, so the listener fires once.
        fragment.parentFragmentManager.clearFragmentResultListener("UPDATE_HISTORY_LIST")
    }
}
