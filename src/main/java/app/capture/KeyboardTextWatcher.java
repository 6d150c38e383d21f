/*
 * Reports edits in text fields as keyboard taps. When the text changes while the keyboard flag is
 * set, it stamps a statically built event with the current uptime. It then queues that event to
 * the session recorder as a TAP on a zero-size placeholder "Keyboard" view. Only afterTextChanged
 * does anything; the other two callbacks are empty.
 */
package app.capture;

import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;

import java.util.ArrayList;

import pro.userx.Bounds;

public final class KeyboardTextWatcher implements TextWatcher {
    public static final NativeViewInfo keyboardTarget;
    public static final ScreenInfo2 keyboardEvent;

    static {
        Bounds bounds = new Bounds(0, 0, 0, 0);
        keyboardTarget = new NativeViewInfo("", "Keyboard", "", false, false, bounds, 0);
        EventEntry eventEntry = new EventEntry(0, 0, 0L);
        keyboardEvent = new ScreenInfo2(0, 0);
        keyboardEvent.excluded = false;
        keyboardEvent.windowId = 0;
        keyboardEvent.children = new ArrayList<EventEntry>();
        keyboardEvent.children.add(eventEntry);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public static void sendKeyboardTap() {
        try {
            ScreenInfo2 screenInfo2 = keyboardEvent;
            // elapsedRealtime gives milliseconds since boot, not wall-clock time, so the stamp
            // matches the uptime clock.
            screenInfo2.children.get(0).time = SystemClock.elapsedRealtime();
            SessionRecorder.SingletonHolder.instance.enqueueTouch(screenInfo2, keyboardTarget, EventType.TAP);
        } catch (Exception e) {
            DebugLog.logErrorThrowable("UserXTextWatcher", "Error in sendInputKeyEvent!", e);
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        try {
            // While the flag is false, a change sends nothing; for example, a setText call with
            // the keyboard hidden.
            if (ScreenshotUtils.keyboardVisible.get()) {
                DebugLog.logDebugInfo("UserXTextWatcher", "looks like keyboard clicked, send CLICK event");
                sendKeyboardTap();
            }
        } catch (Exception e) {
            DebugLog.logErrorThrowable("UserXTextWatcher", "Error in UserXTextWatcher!", e);
        }
    }
}
