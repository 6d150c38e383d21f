package app.capture;

import android.os.SystemClock;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Wraps an activity window's callback to follow the user's touches: each stroke in progress is
 * kept in strokes (the recorder skips captures while one slides), and a finished stroke is queued
 * as a tap, long tap or swipe on the view under it. Everything is passed on to the wrapped
 * callback unchanged.
 */
public final class GestureWindowCallback implements Window.Callback {
    private static final long LONG_TAP_MS = 500L;
    private static final int MOVE_SLOP_PX = 24;

    /** The callback of the window last wrapped. */
    public static GestureWindowCallback instance;

    public final Window.Callback wrapped;
    public final Window window;
    public final List<ScreenInfo2> strokes = new CopyOnWriteArrayList<>();
    private ScreenInfo2 stroke;

    public GestureWindowCallback(Window window, Window.Callback wrapped) {
        this.window = window;
        this.wrapped = wrapped;
    }

    /** Wraps the window's callback once; a window already wrapped is left as it is. */
    public static void install(Window window) {
        Window.Callback current = window.getCallback();
        if (current instanceof GestureWindowCallback) {
            instance = (GestureWindowCallback) current;
            return;
        }
        instance = new GestureWindowCallback(window, current);
        window.setCallback(instance);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        try {
            record(event);
        } catch (Exception e) {
            DebugLog.logThrowable("GestureWindowCallback", e);
        }
        return wrapped != null && wrapped.dispatchTouchEvent(event);
    }

    private void record(MotionEvent event) throws InterruptedException {
        long now = SystemClock.elapsedRealtime();
        EventEntry point = new EventEntry((int) event.getRawX(), (int) event.getRawY(), now);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stroke = new ScreenInfo2(System.identityHashCode(window));
                stroke.children.add(point);
                strokes.add(stroke);
                break;
            case MotionEvent.ACTION_MOVE:
                if (stroke != null) {
                    EventEntry first = stroke.children.get(0);
                    if (stroke.children.size() > 1 || moved(first, point)) {
                        stroke.children.add(point);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (stroke != null) {
                    ScreenInfo2 finished = stroke;
                    finish();
                    EventEntry first = finished.children.get(0);
                    EventType type;
                    if (finished.children.size() > 1 || moved(first, point)) {
                        finished.children.add(point);
                        type = EventType.SWIPE;
                    } else {
                        type = now - first.time >= LONG_TAP_MS ? EventType.LONG_TAP : EventType.TAP;
                    }
                    SessionRecorder recorder = SessionRecorder.instance;
                    if (recorder != null && recorder.config.allowTouches) {
                        View root = window.getDecorView();
                        int[] origin = new int[2];
                        root.getLocationOnScreen(origin);
                        NativeViewInfo target = ViewUtils.findViewAt(root, first.x - origin[0], first.y - origin[1],
                                (window.getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
                        recorder.enqueueTouch(finished, target, type);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                finish();
                break;
            default:
                break;
        }
    }

    private void finish() {
        if (stroke != null) {
            strokes.remove(stroke);
            stroke = null;
        }
    }

    private static boolean moved(EventEntry from, EventEntry to) {
        return Math.abs(to.x - from.x) > MOVE_SLOP_PX || Math.abs(to.y - from.y) > MOVE_SLOP_PX;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return wrapped != null && wrapped.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent event) {
        return wrapped != null && wrapped.dispatchKeyShortcutEvent(event);
    }

    @Override
    public boolean dispatchTrackballEvent(MotionEvent event) {
        return wrapped != null && wrapped.dispatchTrackballEvent(event);
    }

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        return wrapped != null && wrapped.dispatchGenericMotionEvent(event);
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        return wrapped != null && wrapped.dispatchPopulateAccessibilityEvent(event);
    }

    @Override
    public View onCreatePanelView(int featureId) {
        return wrapped == null ? null : wrapped.onCreatePanelView(featureId);
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        return wrapped != null && wrapped.onCreatePanelMenu(featureId, menu);
    }

    @Override
    public boolean onPreparePanel(int featureId, View view, Menu menu) {
        return wrapped != null && wrapped.onPreparePanel(featureId, view, menu);
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        return wrapped != null && wrapped.onMenuOpened(featureId, menu);
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        return wrapped != null && wrapped.onMenuItemSelected(featureId, item);
    }

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
        if (wrapped != null) {
            wrapped.onWindowAttributesChanged(attrs);
        }
    }

    @Override
    public void onContentChanged() {
        if (wrapped != null) {
            wrapped.onContentChanged();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (wrapped != null) {
            wrapped.onWindowFocusChanged(hasFocus);
        }
    }

    @Override
    public void onAttachedToWindow() {
        if (wrapped != null) {
            wrapped.onAttachedToWindow();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (wrapped != null) {
            wrapped.onDetachedFromWindow();
        }
    }

    @Override
    public void onPanelClosed(int featureId, Menu menu) {
        if (wrapped != null) {
            wrapped.onPanelClosed(featureId, menu);
        }
    }

    @Override
    public boolean onSearchRequested() {
        return wrapped != null && wrapped.onSearchRequested();
    }

    @Override
    public boolean onSearchRequested(SearchEvent searchEvent) {
        return wrapped != null && wrapped.onSearchRequested(searchEvent);
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        return wrapped == null ? null : wrapped.onWindowStartingActionMode(callback);
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
        return wrapped == null ? null : wrapped.onWindowStartingActionMode(callback, type);
    }

    @Override
    public void onActionModeStarted(ActionMode mode) {
        if (wrapped != null) {
            wrapped.onActionModeStarted(mode);
        }
    }

    @Override
    public void onActionModeFinished(ActionMode mode) {
        if (wrapped != null) {
            wrapped.onActionModeFinished(mode);
        }
    }
}
