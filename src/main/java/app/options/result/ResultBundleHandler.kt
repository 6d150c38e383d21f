/*
 * Takes the OptionsFragmentResult stored under "ARG" from a result bundle and hands it to the
 * callback, ignoring the request key.
 */
package app.options.result

import android.os.Bundle

class ResultBundleHandler(
    private val callback: (OptionsFragmentResult) -> Unit,
) : Function2<String, Bundle, Unit> {

    @Suppress("DEPRECATION")
    override fun invoke(requestKey: String, bundle: Bundle) {
        callback(bundle.getParcelable<OptionsFragmentResult>("ARG")!!)
    }
}
