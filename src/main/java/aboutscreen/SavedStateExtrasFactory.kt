package aboutscreen

import androidx.fragment.app.Fragment
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.enableSavedStateHandles
import androidx.lifecycle.SAVED_STATE_REGISTRY_OWNER_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.VIEW_MODEL_STORE_OWNER_KEY
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras

/**
 * Hands the fragment's saved-state owner, store and arguments to the view-model factory, as
 * fragment 1.5 does by itself; the fragment 1.4 in the build gives none, and Hilt's factory needs
 * them for the view model's SavedStateHandle.
 */
class SavedStateExtrasFactory(
    private val fragment: Fragment,
    private val factory: ViewModelProvider.Factory
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Fragment 1.5 does this when the fragment is made; it can be done until the fragment starts.
        if (!fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) fragment.enableSavedStateHandles()
        return factory.create(modelClass, MutableCreationExtras(extras).apply {
            if (get(SAVED_STATE_REGISTRY_OWNER_KEY) == null) set(SAVED_STATE_REGISTRY_OWNER_KEY, fragment)
            if (get(VIEW_MODEL_STORE_OWNER_KEY) == null) set(VIEW_MODEL_STORE_OWNER_KEY, fragment)
            if (get(DEFAULT_ARGS_KEY) == null) fragment.arguments?.let { set(DEFAULT_ARGS_KEY, it) }
        })
    }
}
