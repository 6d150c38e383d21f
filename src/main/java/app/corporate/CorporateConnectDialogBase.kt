package app.corporate

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import corporate.CorporateInjector
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import fragments.FragmentCreationExtras

/**
 * Hilt base of CorporateConnectDialog: injects its account state once attached and gives its
 * TariffViewModel from the app's view model component.
 */
abstract class CorporateConnectDialogBase : BottomSheetDialogFragment(), GeneratedComponentManager<Any> {

    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            (generatedComponent() as CorporateInjector).injectCorporateConnectDialog(this as CorporateConnectDialog)
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = FragmentCreationExtras.factory(this, DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory))
}
