/*
 * Logs each push message and shows its body as a notification under id 777, so a new push replaces
 * the previous one. Each refreshed messaging token is sent to the profile repository together with
 * the current account.
 */
package com.privatix.taxiritm.services;

import androidx.core.app.NotificationManagerCompat;

import app.injection.HiltFirebaseMessageService;

import timber.log.Timber;

import com.google.firebase.messaging.RemoteMessage;

import notifications.OrderNotifications;

import app.account.AccountProvider;

import app.order2.ProfileRepository;

public class RitmFirebaseMessageService extends HiltFirebaseMessageService {
    public ProfileRepository tokenRegistrar;
    public AccountProvider accountProvider;

    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);

        Timber.tag("PUSH").d("Received push message: {id: %s, type: %s, notification: %s, data: %s}",
                message.getMessageId(),
                message.getMessageType(), message.getNotification(), message.getData());

        Timber.tag("RitmFirebaseMessageService").d("From: %s", message.getFrom());

        String messageBody = null;

        // A non-empty data payload takes precedence, and its "body" entry is used; the
        // notification payload is read only when the data map is empty.
        if (message.getData().size() > 0) {
            messageBody = (String) message.getData().getOrDefault("body", null);

            // A missing body or one that is only whitespace posts nothing.
            if (messageBody != null && messageBody.trim().length() > 0) {
                NotificationManagerCompat notificationHelper = NotificationManagerCompat.from(this);

                notificationHelper.notify(777, OrderNotifications.createNotification(this, messageBody));
            }
        } else if (message.getNotification() != null) {
            messageBody = message.getNotification().getBody();

            if (messageBody != null && messageBody.trim().length() > 0) {
                NotificationManagerCompat notificationHelper = NotificationManagerCompat.from(this);

                notificationHelper.notify(777, OrderNotifications.createNotification(this, messageBody));
            }
        }
    }

    @Override
    public void onNewToken(String token) {
        // Every token refresh is forwarded at once with the account currently returned by the
        // account provider.
        super.onNewToken(token);

        ((ProfileRepository) tokenRegistrar).updateFirebaseToken(accountProvider.getAccount(), token);
    }
}
