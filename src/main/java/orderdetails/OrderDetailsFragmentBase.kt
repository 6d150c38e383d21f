package orderdetails

import android.content.Context
import app.ui.multipleorder.BaseDialogFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt base of OrderDetailsFragment: once attached, the component fills its order repository and
 * order state (OrderDetailsInjector).
 */
abstract class OrderDetailsFragmentBase : BaseDialogFragment(), GeneratedComponentManager<Any> {

    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            (generatedComponent() as OrderDetailsInjector).inject(this as OrderDetailsFragment)
        }
    }
}
