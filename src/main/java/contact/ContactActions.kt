package contact

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.core.net.toUri

/**
 * The support channels a screen opens with only an activity at hand.
 */
object ContactActions {

    /**
     * Opens the support chat (the contact screen's Telegram bot) in the app that handles the
     * link; nothing happens when no app does.
     */
    @JvmStatic
    fun open(activity: Activity) {
        val intent = Intent(Intent.ACTION_VIEW, "https://t.me/example_support_bot".toUri())
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
        }
    }
}
