package callbacks

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.privatix.taxiritm.ui.main.orderstate.OrderStateFragment

/**
 * The sign-in screen's result on the order screen (kind 10): once signed in, the order builder
 * that was held back in pendingIntent opens.
 */
class AuthResultCallback(val kind: Int, val fragment: OrderStateFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            fragment.pendingIntent?.let { fragment.orderBuilderLauncher.launch(it) }
        }
    }
}
