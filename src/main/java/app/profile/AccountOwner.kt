package app.profile

import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import fragments.FragmentCreationExtras
import ui.fragments.LoggingFragment

/**
 * Base of the screens that show the signed-in account: a Hilt fragment, so its view models
 * (ProfileViewModel) come from the app's view model component.
 */
open class AccountOwner : LoggingFragment(), GeneratedComponentManager<Any> {

    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = FragmentCreationExtras.factory(this, DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory))
}
