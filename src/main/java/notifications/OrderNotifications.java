package notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.privatix.taxiritm.R;
import com.privatix.taxiritm.data.domain.models.order.Driver;
import com.privatix.taxiritm.services.LeaveReceiver;
import com.privatix.taxiritm.ui.main.MainActivity;

import data.DataManager;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * The order notifications: the order-status service's ongoing one, pushes, and the driver-waiting
 * one with its free-waiting countdown or the waiting cost. A tap opens the main screen.
 */
public final class OrderNotifications {
    public static final String CHANNEL_ID = "orders";

    private OrderNotifications() {
    }

    public static PendingIntent contentIntent(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /** The waiting notification's "I'm coming out" action: a broadcast to LeaveReceiver. */
    public static PendingIntent leaveIntent(Context context) {
        return PendingIntent.getBroadcast(context, 0, new Intent(context, LeaveReceiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public static Notification createNotification(Context context, String text) {
        return builder(context).setContentText(text).build();
    }

    /**
     * While free waiting lasts the text counts it down (minutes:seconds); after that it shows the
     * waiting cost, for a corporate order without the currency.
     */
    public static Notification createWaitingNotification(Context context, Driver driver, DataManager dataManager,
            boolean corporate, String waitingCost, long remainingFreeTime) {
        String text;
        if (remainingFreeTime > 0) {
            long minutes = TimeUnit.MILLISECONDS.toMinutes(remainingFreeTime);
            long seconds = TimeUnit.MILLISECONDS.toSeconds(remainingFreeTime) % 60;
            text = context.getString(R.string.waiting_free_time, String.format(Locale.ROOT, "%d:%02d", minutes, seconds));
        } else if (corporate) {
            text = context.getString(R.string.waiting_cost_corporate, waitingCost);
        } else {
            text = context.getString(R.string.waiting_cost, waitingCost);
        }
        return builder(context)
                .setContentTitle(context.getString(R.string.waiting_title, driver == null ? "" : driver.getName()))
                .setContentText(text)
                .addAction(0, context.getString(R.string.leave_notification_action), leaveIntent(context))
                .build();
    }

    private static NotificationCompat.Builder builder(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.orders_channel), NotificationManager.IMPORTANCE_DEFAULT));
        }
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_notify_more)
                .setContentTitle(context.getString(R.string.orders_channel))
                .setContentIntent(contentIntent(context))
                .setAutoCancel(true);
    }
}
