package com.privatix.taxiritm.services;

import notification.Logger2;

import app.injection.HiltFirebaseMessageService;

import logging.Logger;

import com.google.firebase.messaging.RemoteMessage;

import notifications.OrderNotifications;

import app.account.AccountProvider;

import domain.TokenRegistrar;
import app.order2.ProfileRepository;

public class RitmFirebaseMessageService extends HiltFirebaseMessageService {
    public TokenRegistrar tokenRegistrar;
    public AccountProvider accountProvider;

    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);

        Logger.tag("PUSH").debug("Received push message: {id: %s, type: %s, notification: %s, data: %s}",
                message.getMessageId(),
                message.getMessageType(), message.getNotification(), message.getData());

        Logger.tag("RitmFirebaseMessageService").debug("From: %s", message.getFrom());

        String messageBody = null;

        // A data payload takes precedence. The notification payload is read only when the data map
        // is empty.
        if (message.getData().size() > 0) {
            messageBody = (String) message.getData().getOrDefault("body", null);

            // A missing or whitespace-only body produces no notification.
            if (messageBody != null && messageBody.trim().length() > 0) {
                Logger2 notificationHelper = new Logger2(this);

                // Id 777 differs from the service's 778, so a push does not replace the order
                // notification. Each new push does replace the previous push.
                notificationHelper.notify(777, OrderNotifications.createNotification(this, messageBody));
            }
        } else if (message.getNotification() != null) {
            messageBody = message.getNotification().a;

            if (messageBody != null && messageBody.trim().length() > 0) {
                Logger2 notificationHelper = new Logger2(this);

                notificationHelper.notify(777, OrderNotifications.createNotification(this, messageBody));
            }
        }
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);

        ((ProfileRepository) tokenRegistrar).updateFirebaseToken(accountProvider.getAccount(), token);
    }
}
