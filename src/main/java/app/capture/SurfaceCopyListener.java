package app.capture;

import android.view.PixelCopy;

import java.util.concurrent.CountDownLatch;

/**
 * Releases the capture waiting for a surface view's pixel copy once the copy has finished.
 */
public final class SurfaceCopyListener implements PixelCopy.OnPixelCopyFinishedListener {
    public final CountDownLatch latch;

    public SurfaceCopyListener(CountDownLatch latch) {
        this.latch = latch;
    }

    @Override
    public void onPixelCopyFinished(int result) {
        latch.countDown();
    }
}
