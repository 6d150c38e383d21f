package app.coroutines

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

/**
 * Small static helpers the views and view models share: dp to pixels with the system's display
 * density, a view model's coroutine scope, and an object's identity hash in hex for toString().
 */
object DimenUtils {

    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

    @JvmStatic
    fun dp(dp: Int): Int = dpToPx(dp)

    @JvmStatic
    fun scopeOf(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    @JvmStatic
    fun hexAddress(any: Any): String = Integer.toHexString(System.identityHashCode(any))
}
