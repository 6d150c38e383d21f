/*
 * Creates a ScreenshotObserver whose handler uses the looper of a started HandlerThread, so its
 * callbacks run on that thread rather than the caller's.
 */
package app.capture;

import android.content.ContentResolver;
import android.os.Handler;
import android.os.HandlerThread;

public final class ScreenshotWatcher
{
	public final ContentResolver resolver;
	public final ScreenshotObserver observer;
	
	public ScreenshotWatcher(ContentResolver aResolver, ScreenshotCallback callback)
	{
		HandlerThread thread = new HandlerThread("ScreenshotWatch");
		thread.start();
		
		resolver = aResolver;
		observer = new ScreenshotObserver(new Handler(thread.getLooper()), resolver, callback);
	}
	
	public interface Listener
	{
	}
}
