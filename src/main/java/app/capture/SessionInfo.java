/*
 * Process-wide session id, generated once when the class loads, and the default crash handler that
 * CrashHandler delegates to.
 */
package app.capture;

import java.util.UUID;

public final class SessionInfo {
    public static final String sessionId = UUID.randomUUID().toString();

    public static Thread.UncaughtExceptionHandler defaultHandler;
}
