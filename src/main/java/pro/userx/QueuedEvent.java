// Part of the UserX SDK (session recording, not served by any registry) that the recorder's own
// files use; written from its callers.
package pro.userx;

import app.capture.EventType;
import app.capture.NativeViewInfo;
import app.capture.ScreenInfo2;

/** One event waiting in the recorder's queue for the writer thread: a finished touch stroke. */
public final class QueuedEvent {
    public final QueuedEventType type;
    public final EventType eventType;
    public final ScreenInfo2 screenInfo;
    public final NativeViewInfo nativeViewInfo;

    public QueuedEvent(QueuedEventType type, EventType eventType, ScreenInfo2 screenInfo, NativeViewInfo nativeViewInfo) {
        this.type = type;
        this.eventType = eventType;
        this.screenInfo = screenInfo;
        this.nativeViewInfo = nativeViewInfo;
    }
}
