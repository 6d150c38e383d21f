package app.capture;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

/**
 * Captures only when the shown activity has drawn since the last frame: it listens to the
 * activity's draws and takes at most getFps() frames a second, without waiting for frame timing.
 */
public final class ObserverRecorder extends ScreenRecorder {
    private WeakReference<View> observed;
    private final ViewTreeObserver.OnDrawListener drawListener = new ViewTreeObserver.OnDrawListener() {
        @Override
        public void onDraw() {
            lastEventTime.set(SystemClock.elapsedRealtime());
        }
    };

    public ObserverRecorder() {
        super(false);
    }

    @Override
    public void onRecordStart() {
        super.onRecordStart();
        Activity activity = ActivityResolver.findActivity();
        if (activity == null) {
            return;
        }
        final View decor = activity.getWindow().getDecorView();
        if (observed != null && observed.get() == decor) {
            return;
        }
        detach();
        observed = new WeakReference<>(decor);
        decor.post(new Runnable() {
            @Override
            public void run() {
                decor.getViewTreeObserver().addOnDrawListener(drawListener);
            }
        });
        lastEventTime.set(SystemClock.elapsedRealtime());
    }

    @Override
    public void onRecordStop() {
        super.onRecordStop();
        detach();
    }

    private void detach() {
        final View view = observed == null ? null : observed.get();
        observed = null;
        if (view != null) {
            view.post(new Runnable() {
                @Override
                public void run() {
                    view.getViewTreeObserver().removeOnDrawListener(drawListener);
                }
            });
        }
    }

    @Override
    protected boolean isCaptureDue(long sysTime) {
        return lastEventTime.get() > lastCaptureTime.get();
    }

    @Override
    protected boolean measuresFrames() {
        return false;
    }
}
