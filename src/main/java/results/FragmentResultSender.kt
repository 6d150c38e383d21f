package results

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener

/**
 * Fragment results between a screen and the dialog it opened: both go through the parent
 * fragment manager, so a dialog's result reaches the screen that shares that manager.
 */
object FragmentResultSender {

    /** Hands [result] to the listener registered under [requestKey] (or keeps it until one is). */
    @JvmStatic
    fun send(result: Bundle, requestKey: String, fragment: Fragment) {
        fragment.parentFragmentManager.setFragmentResult(requestKey, result)
    }

    /** Listens under [requestKey] while [fragment] is at least STARTED. */
    @JvmStatic
    fun listen(fragment: Fragment, requestKey: String, listener: FragmentResultListener) {
        fragment.parentFragmentManager.setFragmentResultListener(requestKey, fragment, listener)
    }
}
