/*
 * Routes callbacks from eight different interfaces to behaviour chosen by the `kind` code and the
 * object held in `target`. Each method casts `target` to the type its path needs, so a dispatcher
 * must be built with a kind/target pair that matches the interface it is called through; a
 * mismatch throws ClassCastException. The largest path is accept with K_NOTIF_GROUP. It reads the
 * current order from an OrderStatusService, copies the order's status into the service and stops
 * both timer tasks. It then posts one notification under a shared ID for a payment error or for
 * the current status, or stops the service when no orders remain. The smaller paths act on profile
 * and auth state, app-start counting, driver lists, crash reporting, registration responses and
 * keyboard insets.
 */
package app.callbacks2

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.corp.dialog.OrderFeedbackDialog
import app.corp.dialog.TaskRunnable
import app.map.interactor.MapInteractor
import app.order2.ProfileRepositoryImpl
import app.ui.state.DialogActionClickListener
import app.ui.state.DialogDeclineClickListener
import app.dispatch.DriverRegistrar
import androidx.core.view.WindowInsetsCompat as PanelFinishBinding
import androidx.core.view.OnApplyWindowInsetsListener as WindowInsetsListener
import app.viewmodels.FeedbackViewModel
import state.AuthFlow
import com.privatix.taxiritm.R
import com.privatix.taxiritm.data.domain.models.Account
import com.privatix.taxiritm.data.domain.models.PaymentMethod
import com.privatix.taxiritm.data.domain.models.order.Order
import com.privatix.taxiritm.network.models.drivers.objects.DriversListResponse
import com.privatix.taxiritm.services.OrderStatusService
import com.privatix.taxiritm.ui.main.MainActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import androidx.core.app.NotificationCompat.Action as NotificationAction
import compat.NotificationBuilder
import androidx.core.app.NotificationCompat.InboxStyle as NotificationStyle
import androidx.core.content.ContextCompat
import crash.CrashReporter
import crash.CrashReporterHolder
import org.threeten.bp.chrono.IsoChronology as DateStyle
import org.threeten.bp.format.FormatStyle as DateFormats
import org.threeten.bp.format.DateTimeFormatterBuilder as DateFormatter
import errors.ActivityErrorConsumer
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Function as Mapper
import io.reactivex.rxjava3.functions.Consumer as ValueConsumer
import inject.Deferred
import javax.inject.Provider as Supplier
import java.io.IOException
import java.util.ArrayList
import java.util.Locale
import logging.Logger2
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver as AuthStateCallback
import ru.lorvimex.tds.sdk.device.DeviceInfoCollector
import ru.lorvimex.tds.sdk.device.DeviceInfoItem
import app.auth.AuthCallback as AuthStateAction
import notifications.OrderNotifications
import sync.SyncGuard
import com.google.android.gms.tasks.Task as Task2
import com.google.android.gms.tasks.Continuation as TokenFetcher
import ui.base.BaseActivity

/**
 * Общий обработчик нескольких callback-интерфейсов; поле `kind` выбирает,
 * какое поведение выполняется для `target`.
 */
class CallbackDispatcher(
    @JvmField val kind: Int,
    @JvmField val target: Any
) : DeviceInfoItem.Callback,
    SyncGuard.Listener,
    ValueConsumer<Any>,
    Deferred.Initializer,
    WindowInsetsListener,
    Action,
    TokenFetcher<Any?, Any?>,
    Mapper<Any, Any> {

    /**
     * The kind selects which DeviceInfoCollector reader fills the item. Target must be a
     * TelephonyManager for K_HEARING_AID, a String for K_NETWORK_TYPE, and a WifiManager for any
     * other kind. The item is asserted non-null, so a null item throws NullPointerException before
     * any reader runs.
     */
    override fun onCollect(item: DeviceInfoItem?) {
        when (kind) {
            K_HEARING_AID -> DeviceInfoCollector.readHearingAidSupported(target as TelephonyManager, item!!)
            K_NETWORK_TYPE -> DeviceInfoCollector.readPackageName(target as String, item!!)
            else -> DeviceInfoCollector.readSsid(target as WifiManager, item!!)
        }
    }

    /**
     * With K_FEEDBACK_CLEAR this only drops the view model's pending task reference. Every other
     * kind treats target as ProfileRepositoryImpl and wipes the stored profile keys before
     * republishing the account.
     */
    override fun run() {
        when (kind) {
            K_FEEDBACK_CLEAR -> {
                (target as FeedbackViewModel).pendingTask = null
            }
            else -> {
                val repo = target as ProfileRepositoryImpl
                val preferences = repo.preferencesManager
                // The profile keys are removed before currentSession, so the emitted account reflects
                // the cleared data; the auth state is reset to UNKNOWN only after that emission.
                preferences.sharedPreferences.edit().remove("ACCOUNT_NUMBER").remove("ACCOUNT_HASH").remove("CORPORATE_INFO")
                    .remove("ACCOUNT")
                    .remove("CORPORATE_CHECKED").remove("NO_CALL").remove("NO_SMS").remove("AVATAR").commit()
                // commit() above writes synchronously, so the removals are already persisted when
                // currentSession runs on the next line.
                val account = preferences.currentSession()
                repo.accountState.account = account
                // UNKNOWN is one of the two states that the K_AUTH_STATE branch of accept ignores,
                // so handing it this reset value starts no sign-out there.
                repo.authState.state = AuthFlow.AuthState.UNKNOWN
            }
        }
    }

    /**
     * Ignores kind. Each record returned by activeRecords is passed to the registrar's scheduler
     * with the argument 1, in the order the store returns them. An empty store schedules nothing.
     * The method always returns null.
     */
    override fun execute(): Any? {
        val registrar = target as DriverRegistrar
        for (listener in registrar.store.activeRecords()) {
            registrar.scheduler.schedule(listener, 1)
        }
        return null
    }

    /**
     * The value's type depends on kind: an AuthState for K_AUTH_STATE, a mutable list of orders
     * for K_NOTIF_GROUP, and an Account for any other kind. Each is paired with its own target
     * type.
     */
    override fun accept(value: Any) {
        when (kind) {
            K_AUTH_STATE -> {
                val authState = value as AuthFlow.AuthState
                val activity = target as BaseActivity
                // AUTHENTICATED and UNKNOWN need no action; every other state waits for
                // the sign-out and then runs AuthStateAction, with errors going to
                // ActivityErrorConsumer.
                if (authState != AuthFlow.AuthState.AUTHENTICATED && authState != AuthFlow.AuthState.UNKNOWN) {
                    val completable = activity.userRepository.signOut()
                    val action = AuthStateAction(activity, authState)
                    val errorConsumer = ActivityErrorConsumer(activity)
                    // The callback object is both the completable's observer and a disposable. It
                    // is subscribed first and then handed to the activity through addDisposable,
                    // so the activity holds the live subscription.
                    val callback = AuthStateCallback(errorConsumer, action)
                    completable.subscribe(callback)
                    activity.addDisposable(callback)
                }
            }
            K_NOTIF_GROUP -> {
                @Suppress("UNCHECKED_CAST")
                val orders = value as MutableList<Order>
                val service = target as OrderStatusService
                // The status comes from orderProvider.currentOrder(), not from the emitted list.
                // The list matters only in the fallback branch that removes this order and may
                // stop the service.
                val order = service.orderProvider.currentOrder()
                Logger2.tag(LOG_TAG).debug("Order status updated from service: %s", order.status.toString())
                // A non-EMPTY status always replaces service.status. An EMPTY status is written
                // when the stored value is null or not EMPTY, and an already stored EMPTY stays as
                // it is. In every case service.status ends equal to the order's status, which the
                // when below switches on.
                if (order.status != Order.State.EMPTY) {
                    service.status = order.status
                } else if (service.status == null || service.status !== Order.State.EMPTY) {
                    service.status = order.status
                }
                // Both timer tasks are removed before any branch runs. Only SEARCHING reposts
                // elapsedTimeTask and only WAITING reposts waitingCostTask, so every other outcome
                // leaves both timers stopped. A repeated update never leaves a second pending copy
                // from this method.
                service.tickHandler.removeCallbacks(service.waitingCostTask)
                service.secondaryHandler.removeCallbacks(service.elapsedTimeTask)
                // This logs elapsedTime before the SEARCHING branch may overwrite it, so the
                // logged value is the previous one.
                Logger2.debug("Timer change: %s", service.elapsedTime)
                // A GOOGLE_PAY payment error takes priority over the status switch: its
                // notification is posted whatever the status is, and the status notifications
                // below are skipped.
                if (order.isPaymentError && order.paymentMethod === PaymentMethod.GOOGLE_PAY) {
                    // A 3DS error opens MainActivity with EXTRA_3DS set. Any other payment error
                    // uses OrderNotifications.contentIntent and the error_payed title instead.
                    if (order.paymentErrorData.is3DS()) {
                        val ctx = service.applicationContext
                        val intent = Intent(ctx, MainActivity::class.java)
                        // The current time as the action makes this Intent unequal, under
                        // Intent.filterEquals, to those from earlier calls. So request code 1 with
                        // FLAG_UPDATE_CURRENT yields a new PendingIntent entry rather than
                        // updating an earlier one.
                        intent.action = java.lang.Long.toString(System.currentTimeMillis())
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        intent.putExtra("EXTRA_3DS", true)
                        // From Android 12 (VERSION_CODES.S) every PendingIntent must state
                        // FLAG_MUTABLE or FLAG_IMMUTABLE, so the flag is added only there. Older
                        // versions get FLAG_UPDATE_CURRENT alone.
                        val pending: PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            PendingIntent.getActivity(
                                ctx,
                                1,
                                intent,
                                PendingIntent.FLAG_UPDATE_CURRENT or
                                    PendingIntent.FLAG_MUTABLE
                            )
                        } else {
                            PendingIntent.getActivity(
                                ctx,
                                1,
                                intent,
                                PendingIntent.FLAG_UPDATE_CURRENT
                            )
                        }
                        val builder = NotificationBuilder(ctx, NOTIFICATION_CHANNEL_ID)
                        builder.setSmallIcon(R.drawable.ic_launcher)
                        builder.setLargeIcon(BitmapFactory.decodeResource(ctx.resources, R.mipmap.ic_launcher))
                        builder.setColor(ContextCompat.getColor(ctx, R.color.orange))
                        builder.setCategory("alarm")
                        builder.setLights(-0x10000, 300, 3000)
                        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                        builder.setContentTitle(NotificationBuilder.limitLength(ctx.getString(R.string.notification_title_google_pay_error)))
                        builder.setStyle(NotificationStyle())
                        builder.setFlag(Notification.FLAG_ONGOING_EVENT, false)
                        builder.setFlag(Notification.FLAG_ONLY_ALERT_ONCE, true)
                        builder.setFlag(Notification.FLAG_AUTO_CANCEL, true)
                        builder.setContentIntent(pending)
                        service.waitingNotification = builder.build()
                    } else {
                        val ctx = service.applicationContext
                        val builder = NotificationBuilder(ctx, NOTIFICATION_CHANNEL_ID)
                        builder.setSmallIcon(R.drawable.ic_launcher)
                        builder.setLargeIcon(BitmapFactory.decodeResource(ctx.resources, R.mipmap.ic_launcher))
                        builder.setColor(ContextCompat.getColor(ctx, R.color.orange))
                        builder.setCategory("alarm")
                        builder.setLights(-0x10000, 300, 3000)
                        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                        builder.setContentTitle(NotificationBuilder.limitLength(ctx.getString(R.string.notification_title_error_payed)))
                        builder.setStyle(NotificationStyle())
                        builder.setFlag(Notification.FLAG_ONGOING_EVENT, false)
                        builder.setFlag(Notification.FLAG_ONLY_ALERT_ONCE, true)
                        builder.setFlag(Notification.FLAG_AUTO_CANCEL, true)
                        builder.setContentIntent(OrderNotifications.contentIntent(ctx))
                        service.waitingNotification = builder.build()
                    }
                    // Both branches above assign waitingNotification, so the non-null assertion
                    // cannot fail here.
                    val notif = service.waitingNotification!!
                    // FLAG_NO_CLEAR is ORed into the built notification, so the user cannot swipe
                    // it away. FLAG_AUTO_CANCEL, set through the builder, still removes it when it
                    // is tapped.
                    notif.flags = notif.flags or Notification.FLAG_NO_CLEAR
                    // Every notification in this method uses the same NOTIFICATION_ID, so each
                    // post replaces the previous one instead of adding another.
                    service.notificationHelper.notify(NOTIFICATION_ID, notif)
                } else {
                    when (service.status) {
                        // RESERVED shows the order time as its text, formatted as a localized
                        // MEDIUM date and MEDIUM time in the default locale with ISO chronology.
                        Order.State.RESERVED -> {
                            val ctx = service.applicationContext
                            val orderTime = order.orderTime
                            val builder = NotificationBuilder(ctx, NOTIFICATION_CHANNEL_ID)
                            builder.setSmallIcon(R.drawable.ic_launcher)
                            builder.setLargeIcon(BitmapFactory.decodeResource(ctx.resources, R.mipmap.ic_launcher))
                            builder.setColor(ContextCompat.getColor(ctx, R.color.orange))
                            builder.setCategory("service")
                            builder.setLights(-0x10000, 300, 3000)
                            builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                            builder.setContentTitle(NotificationBuilder.limitLength(ctx.getString(R.string.notification_title_reserved)))
                            // Because the pattern has both a date part and a time part, orderTime
                            // must carry date and time fields. A date-only value makes format
                            // throw a DateTimeException.
                            val defaultFormat = DateFormats.MEDIUM
                            val formatter = DateFormatter()
                            formatter.appendLocalized(defaultFormat, defaultFormat)
                            builder.setContentText(NotificationBuilder.limitLength(
                                formatter.toFormatter(Locale.getDefault()).withChronology(DateStyle.INSTANCE).format(orderTime)
                            ))
                            builder.setFlag(Notification.FLAG_ONGOING_EVENT, true)
                            builder.setFlag(Notification.FLAG_ONLY_ALERT_ONCE, true)
                            builder.setContentIntent(OrderNotifications.contentIntent(ctx))
                            builder.setVisibility(4)
                            val notif = builder.build()
                            service.waitingNotification = notif
                            // The ongoing states (RESERVED, SEARCHING, FOUND, WAITING, PROGRESS)
                            // OR FLAG_ONGOING_EVENT and FLAG_NO_CLEAR into the built notification.
                            // Both therefore hold whatever flags the builder produced.
                            notif.flags = notif.flags or Notification.FLAG_ONGOING_EVENT or Notification.FLAG_NO_CLEAR
                            service.notificationHelper.notify(NOTIFICATION_ID, notif)
                        }
                        // SEARCHING restarts the elapsed-time task and adds a button that opens
                        // the dialer.
                        Order.State.SEARCHING -> {
                            // elapsedTime is assigned only after the post. If secondaryHandler
                            // uses this thread's looper, the task runs after this method returns
                            // and sees the new value.
                            service.secondaryHandler.post(service.elapsedTimeTask)
                            // waitTimer is treated as seconds and converted to milliseconds; for
                            // example, 45 becomes 45000. The Long literal makes the product a
                            // Long, so large timers do not overflow Int.
                            service.elapsedTime = order.waitTimer * 1000L
                            val ctx = service.applicationContext
                            val phoneNumber = "+7 (000) 555-01-00"
                            // ACTION_DIAL with a tel: URI only opens the dialer with the number
                            // filled in; it does not place the call, so no call permission is
                            // involved.
                            val phoneIntent = Intent("android.intent.action.DIAL", Uri.parse("tel:$phoneNumber"))
                            // The request code is the current time truncated to Int, so each build
                            // gets its own PendingIntent entry. FLAG_IMMUTABLE is set explicitly,
                            // which meets the Android 12 rule without a version check.
                            val pendingIntent = PendingIntent.getActivity(
                                ctx,
                                System.currentTimeMillis().toInt(),
                                phoneIntent,
                                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                            )
                            val builder = NotificationBuilder(ctx, NOTIFICATION_CHANNEL_ID)
                            builder.setSmallIcon(R.drawable.ic_launcher)
                            builder.setLargeIcon(BitmapFactory.decodeResource(ctx.resources, R.mipmap.ic_launcher))
                            builder.setColor(ContextCompat.getColor(ctx, R.color.orange))
                            builder.setCategory("alarm")
                            builder.setLights(-0x10000, 300, 3000)
                            builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                            builder.setCategory("service")
                            builder.setContentTitle(NotificationBuilder.limitLength(ctx.getString(R.string.notification_title_searching)))
                            builder.setFlag(Notification.FLAG_ONGOING_EVENT, true)
                            builder.setFlag(Notification.FLAG_ONLY_ALERT_ONCE, true)
                            builder.setContentIntent(OrderNotifications.contentIntent(ctx))
                            builder.mActions.add(
                                NotificationAction(
                                    R.drawable.ic_hourglass,
                                    ctx.getString(R.string.notification_button_call_service),
                                    pendingIntent
                                )
                            )
                            builder.setVisibility(4)
                            val notif = builder.build()
                            service.waitingNotification = notif
                            notif.flags = notif.flags or Notification.FLAG_ONGOING_EVENT or Notification.FLAG_NO_CLEAR
                            service.notificationHelper.notify(NOTIFICATION_ID, notif)
                        }
                        // FOUND puts the driver's details in an InboxStyle. When driver is null,
                        // the expanded view shows only the big title.
                        Order.State.FOUND -> {
                            val ctx = service.applicationContext
                            val driver = order.driver
                            val style = NotificationStyle()
                            style.setBigContentTitle(NotificationBuilder.limitLength(ctx.getString(R.string.notification_title_taken)))
                            if (driver != null) {
                                // Only the name line inserts a space after its label. The car and
                                // plate labels are joined directly to their values, so those
                                // string resources must carry their own separators; colour and
                                // title are joined by one space.
                                style.addLine(ctx.getString(R.string.notification_detail_taken_driver_name) + " " + driver.name)
                                style.addLine(ctx.getString(R.string.notification_detail_taken_auto) + driver.autoColor + " " + driver.autoTitle)
                                style.addLine(ctx.getString(R.string.notification_detail_taken_auto_plate) + driver.autoLicensePlate)
                            }
                            val builder = NotificationBuilder(ctx, NOTIFICATION_CHANNEL_ID)
                            builder.setSmallIcon(R.drawable.ic_launcher)
                            builder.setLargeIcon(BitmapFactory.decodeResource(ctx.resources, R.mipmap.ic_launcher))
                            builder.setColor(ContextCompat.getColor(ctx, R.color.orange))
                            builder.setCategory("alarm")
                            builder.setLights(-0x10000, 300, 3000)
                            builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                            builder.setContentTitle(NotificationBuilder.limitLength(ctx.getString(R.string.notification_title_taken)))
                            builder.setStyle(style)
                            builder.setFlag(Notification.FLAG_ONGOING_EVENT, true)
                            builder.setFlag(Notification.FLAG_ONLY_ALERT_ONCE, true)
                            builder.setContentIntent(OrderNotifications.contentIntent(ctx))
                            builder.setVisibility(4)
                            val notif = builder.build()
                            service.waitingNotification = notif
                            notif.flags = notif.flags or Notification.FLAG_ONGOING_EVENT or Notification.FLAG_NO_CLEAR
                            service.notificationHelper.notify(NOTIFICATION_ID, notif)
                        }
                        Order.State.WAITING -> {
                            service.tickHandler.post(service.waitingCostTask)
                            // Same seconds-to-milliseconds conversion, e.g. 120 becomes 120000;
                            // the value is passed on to createWaitingNotification below.
                            service.remainingFreeTime = order.waitTimer * 1000L
                            // The WAITING notification comes from OrderNotifications.createWaitingNotification
                            // instead of being built inline like the other states.
                            val notif = OrderNotifications.createWaitingNotification(
                                service.applicationContext,
                                order.driver,
                                service.costFormatter,
                                order.isCorporate,
                                order.waitingCost,
                                service.remainingFreeTime
                            )
                            service.waitingNotification = notif
                            notif.flags = notif.flags or Notification.FLAG_ONGOING_EVENT or Notification.FLAG_NO_CLEAR
                            service.notificationHelper.notify(NOTIFICATION_ID, notif)
                        }
                        // PROGRESS and COMPLETE show the label joined directly to order.cost, with
                        // no separator. Corporate orders get an empty text, so no cost is shown.
                        Order.State.PROGRESS -> {
                            val ctx = service.applicationContext
                            val builder = NotificationBuilder(ctx, NOTIFICATION_CHANNEL_ID)
                            builder.setSmallIcon(R.drawable.ic_launcher)
                            builder.setLargeIcon(BitmapFactory.decodeResource(ctx.resources, R.mipmap.ic_launcher))
                            builder.setColor(ContextCompat.getColor(ctx, R.color.orange))
                            builder.setCategory("service")
                            builder.setLights(-0x10000, 300, 3000)
                            builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                            builder.setContentTitle(NotificationBuilder.limitLength(ctx.getString(R.string.notification_title_in_progress)))
                            builder.setContentText(NotificationBuilder.limitLength(
                                if (!order.isCorporate) ctx.getString(R.string.notification_detail_in_progress_cost) + order.cost else ""
                            ))
                            builder.setFlag(Notification.FLAG_ONGOING_EVENT, true)
                            builder.setFlag(Notification.FLAG_ONLY_ALERT_ONCE, true)
                            builder.setContentIntent(OrderNotifications.contentIntent(ctx))
                            builder.setVisibility(4)
                            val notif = builder.build()
                            service.waitingNotification = notif
                            notif.flags = notif.flags or Notification.FLAG_ONGOING_EVENT or Notification.FLAG_NO_CLEAR
                            service.notificationHelper.notify(NOTIFICATION_ID, notif)
                        }
                        // Unlike the ongoing states above, COMPLETE and PAYED get no FLAG_NO_CLEAR
                        // after build, and FLAG_AUTO_CANCEL lets a tap remove them.
                        Order.State.COMPLETE -> {
                            val ctx = service.applicationContext
                            val builder = NotificationBuilder(ctx, NOTIFICATION_CHANNEL_ID)
                            builder.setSmallIcon(R.drawable.ic_launcher)
                            builder.setLargeIcon(BitmapFactory.decodeResource(ctx.resources, R.mipmap.ic_launcher))
                            builder.setColor(ContextCompat.getColor(ctx, R.color.orange))
                            builder.setCategory("alarm")
                            builder.setLights(-0x10000, 300, 3000)
                            builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                            builder.setContentTitle(NotificationBuilder.limitLength(ctx.getString(R.string.notification_title_complete)))
                            builder.setContentText(NotificationBuilder.limitLength(
                                if (!order.isCorporate) ctx.getString(R.string.notification_detail_complete_cost) + order.cost else ""
                            ))
                            builder.setStyle(NotificationStyle())
                            builder.setFlag(Notification.FLAG_ONGOING_EVENT, true)
                            builder.setFlag(Notification.FLAG_ONLY_ALERT_ONCE, true)
                            builder.setFlag(Notification.FLAG_AUTO_CANCEL, true)
                            builder.setContentIntent(OrderNotifications.contentIntent(ctx))
                            service.waitingNotification = builder.build()
                            service.notificationHelper.notify(NOTIFICATION_ID, service.waitingNotification!!)
                        }
                        // PAYED is also built non-ongoing, so the user can dismiss it normally.
                        Order.State.PAYED -> {
                            val ctx = service.applicationContext
                            val builder = NotificationBuilder(ctx, NOTIFICATION_CHANNEL_ID)
                            builder.setSmallIcon(R.drawable.ic_launcher)
                            builder.setLargeIcon(BitmapFactory.decodeResource(ctx.resources, R.mipmap.ic_launcher))
                            builder.setColor(ContextCompat.getColor(ctx, R.color.orange))
                            builder.setCategory("alarm")
                            builder.setLights(-0x10000, 300, 3000)
                            builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                            builder.setContentTitle(NotificationBuilder.limitLength(ctx.getString(R.string.notification_title_payed)))
                            builder.setStyle(NotificationStyle())
                            builder.setFlag(Notification.FLAG_ONGOING_EVENT, false)
                            builder.setFlag(Notification.FLAG_ONLY_ALERT_ONCE, true)
                            builder.setFlag(Notification.FLAG_AUTO_CANCEL, true)
                            builder.setContentIntent(OrderNotifications.contentIntent(ctx))
                            service.waitingNotification = builder.build()
                            service.notificationHelper.notify(NOTIFICATION_ID, service.waitingNotification!!)
                        }
                        else -> {
                            // Any other status, EMPTY included, removes the current order from the
                            // list; remove matches by Order equality. For example, one order that
                            // turns EMPTY empties the list, so the service leaves the foreground,
                            // removing its notification, and stops. With two orders, one remains
                            // and the last posted notification stays.
                            orders.remove(order)
                            if (orders.size <= 0) {
                                service.stopForeground(true)
                                service.stopSelf()
                            }
                        }
                    }
                }
            }
            else -> {
                // This default branch counts app starts and may show a one-time-style auth
                // reminder.
                val account = value as Account
                val activity = target as MainActivity
                val preferences = activity.preferences
                // The counter is incremented and committed synchronously, and the condition below
                // rereads the new value. Starting from 0, the calls store 1, 2 and 3, so the third
                // call is the first to pass the greater-than-2 test, provided the account is not
                // authorized and the reminder was not declined.
                val startCount = preferences.sharedPreferences.getLong("APP_START_COUNT", 0L)
                preferences.sharedPreferences.edit().putLong("APP_START_COUNT", startCount + 1L).commit()
                if (!account.isAuth
                    && !activity.preferences.sharedPreferences.getBoolean("AUTH_REMINDER_DECLINED", false)
                    && activity.preferences.sharedPreferences.getLong("APP_START_COUNT", 0L) > 2L
                ) {
                    // The dialog is kept in activity.dialog2. setCancelable(false) blocks
                    // dismissal by back press or outside touch, leaving only the two buttons,
                    // whose listeners both receive 0 and the activity.
                    activity.dialog2 = AlertDialog.Builder(activity).apply {
                        setTitle(R.string.dialog_auth_reminder_title)
                        setMessage(R.string.dialog_auth_reminder_description)
                        setPositiveButton(android.R.string.ok, DialogActionClickListener(0, activity))
                        setNegativeButton(R.string.dialog_auth_reminder_remind_later, DialogDeclineClickListener(0, activity))
                        setCancelable(false)
                    }.create()
                    activity.dialog2.show()
                }
            }
        }
    }

    /**
     * Ignores kind. If the current order's status is anything but EMPTY, tracking stops and the
     * response's drivers are replaced by an empty list, so no drivers reach downstream during an
     * active order. The same response object is returned, changed in place.
     */
    override fun apply(input: Any): Any {
        val response = input as DriversListResponse
        val interactor = target as MapInteractor
        if (interactor.ordersState.currentOrder().status != Order.State.EMPTY) {
            interactor.stopTracking()
            response.drivers = ArrayList()
        }
        return response
    }

    /**
     * Ignores kind. Log.isLoggable with 3, the value of Log.DEBUG, gates the debug message. The
     * supplier's value is then cast to CrashReporter and stored in the holder's reference. A null
     * supplier, or a value of another type, throws.
     */
    override fun onAvailable(supplier: Supplier<*>?) {
        val holder = target as CrashReporterHolder
        Log.isLoggable("FirebaseCrashlytics", 3).let {
            if (it) {
                Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null)
            }
        }
        holder.reference.set(supplier!!.get() as CrashReporter)
    }

    /**
     * Turns a response Bundle into a string result or an IOException, checking registration_id,
     * then unregistered, then error. For example, error "RST" throws INSTANCE_ID_RESET, error "X"
     * throws an IOException with message X, and a Bundle with none of the keys is logged and
     * throws SERVICE_NOT_AVAILABLE. getResult itself throws if the task did not succeed.
     */
    @Throws(IOException::class)
    override fun then(task: Task2<Any?>): Any? {
        val extras = task!!.getResult() as Bundle?
        if (extras == null) {
            throw IOException("SERVICE_NOT_AVAILABLE")
        }
        var r = extras.getString("registration_id")
        if (r == null) {
            // An unregistered value is returned as the result in the same way as a
            // registration_id.
            r = extras.getString("unregistered")
            if (r == null) {
                val r2 = extras.getString("error")
                if ("RST" == r2) {
                    throw IOException("INSTANCE_ID_RESET")
                } else if (r2 != null) {
                    throw IOException(r2)
                } else {
                    Log.w("FirebaseMessaging", "Unexpected response: $extras", Throwable())
                    throw IOException("SERVICE_NOT_AVAILABLE")
                }
            }
        }
        return r
    }

    /**
     * Each when compares only its own constants, so a kind from another method's set falls into
     * that method's else branch; for example, K_AUTH_STATE passed to onCollect reaches readSsid.
     */
    companion object {

        private const val K_HEARING_AID = 0
        private const val K_NETWORK_TYPE = 1
        private const val K_NOTIF_GROUP = 4
        private const val K_AUTH_STATE = 6
        private const val K_FEEDBACK_CLEAR = 8

        private const val LOG_TAG = "OrderStatus"

        /**
         * Every notification built here uses this channel. On Android 8 and later, a notification
         * posted to a channel that does not exist is not shown.
         */
        private const val NOTIFICATION_CHANNEL_ID = "com.privatix.taxiritm.NOTIFICATIONS"
        private const val NOTIFICATION_ID = 778
    }

    /**
     * Ignores kind. A null insets argument throws at the assertion. The insets are returned
     * unchanged, so this listener does not consume them.
     */
    override fun onApplyWindowInsets(view: View, binding: PanelFinishBinding?): PanelFinishBinding? {
        val dialog = target as OrderFeedbackDialog

        // 8 — маска инсетов клавиатуры (IME)
        if (binding!!.isVisible(8)) {
            val d = dialog.dialog
            // If the fragment's dialog is not a BottomSheetDialog, behavior is null and no state
            // changes, but TaskRunnable is still posted.
            val behavior = (d as? BottomSheetDialog)?.behavior
            behavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
            // post queues TaskRunnable on the scroll view's message queue, so it runs after this
            // callback returns and after the expand request above.
            dialog.binding!!.contentScroll.post(TaskRunnable(0, dialog))
        }

        return binding
    }
}
