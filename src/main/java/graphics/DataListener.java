/*
 * Callback with two events: items changed on a ScreenshotWatcher from a start position, and a
 * result from a ValueCallback for a target.
 */
package graphics;

import app.animation.ValueCallback;

import java.util.ArrayList;

public interface DataListener {
    void onItemsChanged(ScreenshotWatcher source, int startPosition, ArrayList<?> oldChildren, ScreenshotWatcher newChildren);

    void onResult(ValueCallback dAnimationFactory, Object target);
}
