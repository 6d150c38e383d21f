package app.analytics;

import android.webkit.WebView;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Run on the main thread: reads a web view's load progress (0-100) and releases the waiter.
 */
public final class ProgressProbe implements Runnable {
    public final AtomicInteger progress;
    public final WebView view;
    public final CountDownLatch latch;

    public ProgressProbe(AtomicInteger progress, WebView view, CountDownLatch latch) {
        this.progress = progress;
        this.view = view;
        this.latch = latch;
    }

    @Override
    public void run() {
        progress.set(view.getProgress());
        latch.countDown();
    }
}
