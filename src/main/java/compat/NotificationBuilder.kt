package compat

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationCompat

/**
 * NotificationCompat.Builder with the two helpers the order-status notifications call:
 * setFlag for the ongoing, alert-once and auto-cancel flags, and the builder's text length cap.
 */
class NotificationBuilder(context: Context, channelId: String) : NotificationCompat.Builder(context, channelId) {

    /** Sets or clears one of Notification.FLAG_ONGOING_EVENT, FLAG_ONLY_ALERT_ONCE, FLAG_AUTO_CANCEL. */
    fun setFlag(flag: Int, on: Boolean) {
        when (flag) {
            Notification.FLAG_ONGOING_EVENT -> setOngoing(on)
            Notification.FLAG_ONLY_ALERT_ONCE -> setOnlyAlertOnce(on)
            Notification.FLAG_AUTO_CANCEL -> setAutoCancel(on)
            else -> throw IllegalArgumentException("Unsupported notification flag: $flag")
        }
    }

    companion object {
        private const val MAX_CHARSEQUENCE_LENGTH = 5 * 1024

        /** Cuts a notification text to the builder's limit of 5120 characters. */
        @JvmStatic
        fun limitLength(text: CharSequence?): CharSequence? =
            if (text != null && text.length > MAX_CHARSEQUENCE_LENGTH) text.subSequence(0, MAX_CHARSEQUENCE_LENGTH) else text
    }
}
