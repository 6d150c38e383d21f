package common

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

object StringUtils {

    /**
     * Opens the dialer with the number filled in; it needs no call permission. Nothing happens
     * when no app handles it.
     */
    @JvmStatic
    fun callPhone(context: Context?, phone: String) {
        context ?: return
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
        }
    }
}
