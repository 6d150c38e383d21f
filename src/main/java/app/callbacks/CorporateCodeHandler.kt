package app.callbacks

import io.reactivex.rxjava3.functions.Consumer

/**
 * The server accepted the corporate code: the activation has succeeded, which closes the
 * connect dialog.
 */
class CorporateCodeHandler(val model: TariffViewModel, val code: String) : Consumer<Any> {
    override fun accept(response: Any) {
        model.tariffs.setValue(ActivationState(true, null))
    }
}
