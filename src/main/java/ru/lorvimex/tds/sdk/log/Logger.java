package ru.lorvimex.tds.sdk.log;

import android.util.Log;

/** Writes the SDK's messages to the Android log under one tag. */
public final class Logger {
    private static final String TAG = "ThreeDS2Sdk";

    private Logger() {
    }

    public static void log(LogLevel level, String message) {
        Log.println(level.priority, TAG, message);
    }

    public static void log(LogLevel level, Throwable error) {
        Log.println(level.priority, TAG, Log.getStackTraceString(error));
    }

    public static void log(LogLevel level, String message, Throwable error) {
        Log.println(level.priority, TAG, message + '\n' + Log.getStackTraceString(error));
    }
}
