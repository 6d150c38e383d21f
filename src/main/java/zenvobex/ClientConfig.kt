package zenvobex

import fragments.FragmentCreationExtras
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import ui.fragments.LoggingFragment

/**
 * Hilt base of the become-a-driver screen: its fragment component, and Hilt's view-model factory,
 * which builds the screen's view model with its repository and account.
 */
open class ClientConfig : LoggingFragment(), GeneratedComponentManager<Any> {

    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = FragmentCreationExtras.factory(this,
            DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory))
}
