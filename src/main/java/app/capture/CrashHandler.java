/*
 * Runs as the uncaught exception handler. It clears the pause time kept by the recorder's
 * lifecycle callbacks. When recording is enabled and allowed, it pushes a crash event and
 * finalizes the event stream. It then hands the exception to the stored default handler.
 * Everything before that hand-off sits in a catch-all, so a failure while reporting never keeps
 * the default handler from running.
 */
package app.capture;

import android.app.Application;
import android.util.Log;

import pro.userx.streaming.events.CrashStreamEvent;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    @Override
    public final void uncaughtException(final Thread paramThread, final Throwable paramThrowable) {
        DebugLog.logDebugInfo("ExceptionHandlerService", "Detected uncaught exception: " + paramThrowable.getMessage());
        try {
            final SessionRecorder instance = SessionRecorder.instance;
            // clear the activity pause time
            try {
                if (instance != null && instance.lifecycleCallbacks != null) {
                    instance.lifecycleCallbacks.activityPauseTime = 0L;
                } else {
                    DebugLog.logDebugError("ExceptionHandlerService", "Unable to clearActivityPauseTime: Applog or callback is null!");
                }
            } catch (final Exception e) {
                DebugLog.logErrorThrowable("ExceptionHandlerService", "Unable to clearActivityPauseTime!", e);
            }
            // A null recorder makes this line throw; the outer catch absorbs it and the crash goes
            // straight to the default handler.
            if (SessionRecorder.instance.config.enabled && SessionRecorder.isRecordingAllowed()) {
                DebugLog.logErrorThrowable("ExceptionHandlerService", "Handled uncaught exception!", paramThrowable);
                DebugLog.logDebugInfo("ExceptionHandlerService", "has activity request");
                // The crash event carries the message, the full stack trace text and the
                // per-process session id.
                EventStream.pushEvent(new CrashStreamEvent(paramThrowable.getMessage(), Log.getStackTraceString(paramThrowable), SessionInfo.sessionId));
                final Application app = SessionRecorder.getApplication();
                if (app != null) {
                    EventStream.finalizeStream(app, instance.sessionState.isTriggerModeReady());
                }
            }
        } catch (final Throwable ignore) {
        }
        // SessionInfo.defaultHandler must be set before this handler runs; it receives every
        // crash, whether reported or not.
        SessionInfo.defaultHandler.uncaughtException(paramThread, paramThrowable);
    }
}
