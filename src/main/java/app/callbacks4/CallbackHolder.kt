/*
 * Exposes one stateless (ViewBinding) -> Unit callback, and every read of noOpCallback returns
 * that same object.
 */
package app.callbacks4

import androidx.viewbinding.ViewBinding as BindingRoot

object CallbackHolder {
    // Callback that ignores its argument.
    val noOpCallback: (BindingRoot) -> Unit
        get() = NoOpCallback

    private object NoOpCallback : (BindingRoot) -> Unit {
        override fun invoke(bindable: BindingRoot) = Unit
    }

}
