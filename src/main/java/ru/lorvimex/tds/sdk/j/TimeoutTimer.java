/*
 * Runs a handler once after a delay on its own named thread, unless stopped before the delay ends.
 */
package ru.lorvimex.tds.sdk.j;

import ru.lorvimex.tds.sdk.log.LogLevel;
import ru.lorvimex.tds.sdk.log.Logger;

public class TimeoutTimer {

    public static int counter = 0;
    public final Thread thread;
    public boolean started;

    /**
     * The thread name joins the transaction id with a static counter, e.g. "trn-timeout-abc-0" and
     * then "trn-timeout-abc-1", so timers for the same transaction get distinct names.
     */
    public TimeoutTimer(final String sdkTransactionId,
                        final int millis,
                        final Runnable handler) {
        this.thread = new Thread(() -> {
            try {
                Logger.log(LogLevel.INFO, "Timer started. sdkTransactionID: " + sdkTransactionId);
                Thread.sleep(millis);
                if (handler != null) {
                    Logger.log(LogLevel.INFO, "Timer timed out. sdkTransactionID: " + sdkTransactionId);
                    handler.run();
                }
            } catch (InterruptedException e) {
                Logger.log(LogLevel.INFO, "Timer interrupted. sdkTransactionID: " + sdkTransactionId);
            }
        }, new StringBuilder()
                .append("trn-timeout-")
                .append(sdkTransactionId)
                .append('-')
                .append(counter++)
                .toString());
    }

    public synchronized void start() {
        // Once the thread has been started, start does nothing, so a started timer cannot be
        // restarted, even after stop.
        if (thread.getState() != Thread.State.NEW) return;
        if (!started) {
            thread.start();
            started = true;
        }
    }

    public synchronized void stop() {
        // An interrupt during the sleep logs the interruption and skips the handler; once the
        // sleep has ended, the handler still runs unless it checks the interrupt itself.
        this.thread.interrupt();
        this.started = false;
    }

}
