package fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.SAVED_STATE_REGISTRY_OWNER_KEY
import androidx.lifecycle.VIEW_MODEL_STORE_OWNER_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.enableSavedStateHandles
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras

/**
 * The extras a Hilt fragment's view models are created with: the fragment as saved-state and
 * view-model-store owner, its arguments and the application, from which Hilt's factory makes the
 * view model's SavedStateHandle. The fragment library in use hands the factory no extras itself.
 */
object FragmentCreationExtras {

    /** Hilt's factory for the fragment, given the fragment's extras on each creation. */
    @JvmStatic
    fun factory(fragment: Fragment, hiltFactory: ViewModelProvider.Factory): ViewModelProvider.Factory =
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
                hiltFactory.create(modelClass, MutableCreationExtras(extras).apply { putAll(of(fragment)) })

            override fun <T : ViewModel> create(modelClass: Class<T>): T = create(modelClass, CreationExtras.Empty)
        }

    private fun MutableCreationExtras.putAll(from: MutableCreationExtras) {
        set(SAVED_STATE_REGISTRY_OWNER_KEY, from[SAVED_STATE_REGISTRY_OWNER_KEY]!!)
        set(VIEW_MODEL_STORE_OWNER_KEY, from[VIEW_MODEL_STORE_OWNER_KEY]!!)
        from[DEFAULT_ARGS_KEY]?.let { set(DEFAULT_ARGS_KEY, it) }
        set(ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY, from[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY]!!)
    }

    private fun of(fragment: Fragment): MutableCreationExtras {
        // The saved state handles join the fragment's registry once, before it is started.
        if (fragment.savedStateRegistry.getSavedStateProvider("androidx.lifecycle.internal.SavedStateHandlesProvider") == null) {
            fragment.enableSavedStateHandles()
        }
        return MutableCreationExtras().apply {
            set(SAVED_STATE_REGISTRY_OWNER_KEY, fragment)
            set(VIEW_MODEL_STORE_OWNER_KEY, fragment)
            fragment.arguments?.let { set(DEFAULT_ARGS_KEY, it) }
            set(ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY, fragment.requireActivity().application)
        }
    }
}
