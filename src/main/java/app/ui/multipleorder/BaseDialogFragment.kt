package app.ui.multipleorder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SAVED_STATE_REGISTRY_OWNER_KEY
import androidx.lifecycle.VIEW_MODEL_STORE_OWNER_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.enableSavedStateHandles
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

/**
 * Base of the app's bottom-sheet dialogs: the content view is the one that inflateView builds.
 */
abstract class BaseDialogFragment : BottomSheetDialogFragment() {

    abstract fun inflateView(): View

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (lifecycle.currentState == Lifecycle.State.INITIALIZED) enableSavedStateHandles()
    }

    /**
     * The dialogs' view models come from the app's view-model factory, through the hosting
     * activity, with this dialog as the saved-state and store owner it asks for (the fragment and
     * activity libraries here give no creation extras).
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            val appFactory = DefaultViewModelFactories.getActivityFactory(requireActivity(), super.defaultViewModelProviderFactory)
            return object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
                    appFactory.create(modelClass, MutableCreationExtras(extras).apply {
                        set(SAVED_STATE_REGISTRY_OWNER_KEY, this@BaseDialogFragment)
                        set(VIEW_MODEL_STORE_OWNER_KEY, this@BaseDialogFragment)
                    })
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflateView()
}
