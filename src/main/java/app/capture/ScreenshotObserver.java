package app.capture;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;

/**
 * Watches the media store for new images whose path names them a screenshot and tells the
 * callback; registered on construction.
 */
public final class ScreenshotObserver extends ContentObserver {
    public final ContentResolver resolver;
    public final ScreenshotCallback callback;

    public ScreenshotObserver(Handler handler, ContentResolver resolver, ScreenshotCallback callback) {
        super(handler);
        this.resolver = resolver;
        this.callback = callback;
        resolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, this);
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        if (uri != null && callback != null && uri.toString().toLowerCase().contains("screenshot")) {
            callback.onScreenshotTaken(uri);
        }
    }
}
