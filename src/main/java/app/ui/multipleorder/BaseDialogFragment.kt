package app.ui.multipleorder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the app's bottom-sheet dialogs: the content view is the one that inflateView builds.
 */
abstract class BaseDialogFragment : BottomSheetDialogFragment() {

    abstract fun inflateView(): View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflateView()
}
