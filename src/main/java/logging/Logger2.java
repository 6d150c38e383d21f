package logging;

import android.content.Context;

import timber.log.Timber;

/** The app's log, over Timber: static calls for the code, one instance for the injected users. */
public final class Logger2 {

    public final Context context;

    public Logger2(Context context) {
        this.context = context;
    }

    public static void log(String message, Object... args) {
        Timber.d(message, args);
    }

    public static void debug(String message, Object... args) {
        Timber.d(message, args);
    }

    public static void info(String message, Object... args) {
        Timber.i(message, args);
    }

    public static void error(Throwable error) {
        Timber.e(error);
    }

    public static void error(Throwable error, String message, Object... args) {
        Timber.e(error, message, args);
    }

    public static void logError(Throwable error) {
        Timber.e(error);
    }

    public static void logError(Throwable error, String message, Object... args) {
        Timber.e(error, message, args);
    }

    public static void d(Throwable error, String message, Object... args) {
        Timber.d(error, message, args);
    }

    public static void logEvent(String event) {
        Timber.i(event);
    }

    public static LogEntry tag(String tag) {
        return new LogEntry(tag);
    }

    /** A log line under a tag. */
    public static final class LogEntry {
        public final String tag;

        LogEntry(String tag) {
            this.tag = tag;
        }

        public void log(String message, Object... args) {
            Timber.tag(tag).d(message, args);
        }

        public void debug(String message, Object... args) {
            Timber.tag(tag).d(message, args);
        }

        public void logError(Throwable error, String message, Object... args) {
            Timber.tag(tag).e(error, message, args);
        }
    }
}
