package app.analytics;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;

import app.capture.AppInfo;
import app.capture.DebugLog;
import app.capture.EventEntry;
import app.capture.NativeViewInfo;
import app.capture.ScreenInfo2;
import app.capture.SessionRecorder;
import app.capture.StreamingService;
import pro.userx.QueuedEvent;
import pro.userx.streaming.events.TouchStreamEvent;

/**
 * The session recorder's writer thread: takes the queued touches one by one and writes each to
 * the session stream as a touch event, until the thread is interrupted.
 */
public final class EventTask implements Runnable {
    public final BlockingQueue queue;

    public EventTask(BlockingQueue queue) {
        this.queue = queue;
    }

    @Override
    public void run() {
        try {
            while (!Thread.currentThread().isInterrupted()) {
                QueuedEvent event = (QueuedEvent) queue.take();
                try {
                    write(event);
                } catch (Exception e) {
                    DebugLog.logThrowable("EventTask", e);
                }
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static void write(QueuedEvent event) {
        ScreenInfo2 stroke = event.screenInfo;
        List<EventEntry> points = stroke.children == null ? new ArrayList<EventEntry>() : new ArrayList<>(stroke.children);
        NativeViewInfo target = event.nativeViewInfo == null ? NativeViewInfo.empty() : event.nativeViewInfo;
        long tick = points.isEmpty() ? 0L : points.get(0).time;
        StreamingService.pushEvent(new TouchStreamEvent(tick, event.eventType, points, target.viewClassName,
                target.viewTitle, target.unresponsive, target.insideDynamicList,
                AppInfo.getScreenOrientation(SessionRecorder.getApplication())));
    }
}
