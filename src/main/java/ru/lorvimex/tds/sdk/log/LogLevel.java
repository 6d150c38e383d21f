package ru.lorvimex.tds.sdk.log;

import android.util.Log;

/** The SDK's log levels, each with the Android priority it is written at. */
public enum LogLevel {
    DEBUG(Log.DEBUG),
    INFO(Log.INFO),
    WARNING(Log.WARN),
    ERROR(Log.ERROR);

    public final int priority;

    LogLevel(int priority) {
        this.priority = priority;
    }
}
