package app.ui.multipleorder

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.enableSavedStateHandles
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import fragments.FragmentCreationExtras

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
        get() = FragmentCreationExtras.factory(this, DefaultViewModelFactories.getActivityFactory(requireActivity(), super.defaultViewModelProviderFactory))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflateView()
}
