/*
 * Factory that builds a ViewModel by matching the requested class against each registered
 * initializer's modelClass and calling the match with the given extras.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/// ViewModelFactory основной класс и ответственеый за фабрику создание  ViewModel при помощи ViewModelProvider
class ViewModelFactory(
    vararg val initializers: ViewModelInitializer<*>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    fun <T : ViewModel> create(modelClass: Class<T>, extras: Extras): T {
        var viewModel: T? = null
        // The loop does not stop at the first match, so with duplicate registrations the last one
        // wins.
        for (f in initializers) {
            if (f.modelClass == modelClass) {
                viewModel = f.initializer.invoke(extras) as? T
            }
        }
        // With no match, it throws naming the class.
        return viewModel ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
    }
}
