package app.capture;

import android.net.Uri;

/**
 * Told when the user has taken a screenshot of the app.
 */
public interface ScreenshotCallback {
    void onScreenshotTaken(Uri uri);
}
