package app.callbacks

import io.reactivex.rxjava3.functions.Consumer

/**
 * The connection request reached the server, for the dialog its kind names: 0, the corporate
 * connect dialog, stops showing progress.
 */
class ConnectSuccessHandler(val kind: Int, val model: TariffViewModel) : Consumer<Any> {
    override fun accept(response: Any) {
        when (kind) {
            0 -> model.loading.setValue(false)
        }
    }
}
