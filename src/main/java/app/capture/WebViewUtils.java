/*
 * Masks web content in screenshots. queryElements injects a script into the tracked WebView that
 * installs key and scroll hooks and reports the bounding rects of elements matching the configured
 * selectors to JsBridge. hideViews converts those rects to pixels in pendingRects and counts down
 * hideLatch. drawHighlights then moves pending rects into cachedRects, stamped with time and
 * window offset, and paints black boxes over them on the given canvas. Cached rects expire after
 * viewTimeoutMs once the page has loaded or the view is not idle.
 */
package app.capture;

import app.analytics.ProgressProbe;
import app.text.FieldAppender;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONObject;
import pro.userx.ConfigFlags;

public final class WebViewUtils
{
	public static final AtomicBoolean webViewIdle = new AtomicBoolean(true);
	/**
	 * Start of the grace period while the tracked view is hidden or in another activity; 0 when
	 * none is running.
	 */
	public static final AtomicLong webViewAttachTime = new AtomicLong(0);
	public static float webScale = 1.f;
	public static int webContentHeight = 0;
	public static WeakReference<WebView> webViewRef;
	/**
	 * Both the grace period before the tracked view is dropped and the minimum age before a cached
	 * rect can be evicted.
	 */
	public static long viewTimeoutMs = 110L;
	public static String[] hideSelectors;
	public static String[] extraSelectors;
	public static float webBaseScale = 0;
	/**
	 * Rects reported by the page but not yet drawn, keyed by the node's hashCode; written from the
	 * bridge thread and read while drawing, hence a concurrent map.
	 */
	public static final ConcurrentHashMap<Integer, ViewNode> pendingRects = new ConcurrentHashMap<>();
	public static final ConcurrentHashMap<Integer, FrameKey> cachedRects = new ConcurrentHashMap<>();
	public static CountDownLatch hideLatch;
	public static String lastJsMarker = null;
	public static final AtomicBoolean webViewReady = new AtomicBoolean(false);
	/**
	 * When false, gestures skip capture while a WebView is attached, and page scrolls schedule a
	 * capture instead.
	 */
	public static final AtomicBoolean scrollCaptureAllowed = new AtomicBoolean(true);
	
	
	/**
	 * Methods marked JavascriptInterface are called by page script on the WebView's bridge thread,
	 * not the main thread.
	 */
	public final static class JsBridge
	{
		
		@android.webkit.JavascriptInterface
		public void onKeyDown()
		{
			AtomicBoolean idle = webViewIdle;
			DebugLog.logDebugInfo("t0", "onKeyDown in WebView detected!");
			KeyboardTextWatcher.sendKeyboardTap();
		}
		
		@android.webkit.JavascriptInterface
		public void onDocumentScroll(float x, float y)
		{
			// Schedules a capture 350 ms after each scroll on the elapsedRealtime clock; the
			// scroll position itself is not used.
			if (!scrollCaptureAllowed.get())
			{
				// schedule a capture after the scroll
				SessionRecorder.instance.recorderSelector.getRecorder().scheduleCapture(SystemClock
				.elapsedRealtime() + 350L);
			}
		}
		
		@android.webkit.JavascriptInterface
		public void hideViews(String[] names)
		{
			try
			{
				if (names != null && names.length != 0)
				{
					for (String jsonFrameString : names)
					{
						// Entries with zero or negative width or height are skipped; coordinates
						// are truncated toward zero, so 120.7 becomes 120.
						JSONObject json = new JSONObject(jsonFrameString);
						
						int width = (int)json.optDouble("rectWidth", 0);
						int height = (int)json.optDouble("rectHeight", 0);
						
						if (width > 0 && height > 0)
						{
							int x = (int)json.optDouble("rectLeft", 0);
							int y = (int)json.optDouble("rectTop", 0);
							
							addRect(x, y, width, height);
						}
					}
				}
				// The latch is counted down on success and in the catch, so a waiter is released
				// even when an entry is not valid JSON.
				hideLatch.countDown();
			}
			catch (Throwable e)
			{
				hideLatch.countDown();
				e.printStackTrace();
			}
		}
		
		public static void addRect(int x, int y, int width, int height)
		{
			// Page coordinates are scaled to device pixels by density, and the compound
			// assignments truncate back to int: 10 at density 2.75 becomes 27.
			float density = ConfigFlags.getDensity();
			x *= density;
			y *= density;
			width *= density;
			height *= density;
			float zoom = 1.0f;
			
			if (webBaseScale == 0)
			{
				webBaseScale = webScale;
			}
			
			int pointsY = (int)(y * zoom);
			int pointsX = (int)(x * zoom);
			int pointsHeight = (int)(height * zoom);
			int pointsWidth = (int)(width * zoom);
			
			int[] offs = new int[]{pointsX, pointsY};
			
			ViewNode sibling = new ViewNode();
			sibling.position = offs;
			sibling.scale = 0.f;
			sibling.width = pointsWidth;
			sibling.height = pointsHeight;
			pendingRects.put(sibling.hashCode(), sibling);
			
		}
	}
	
	public static WebView getWebView(Activity aActivity)
	{
		if (webViewRef != null && webViewRef.get() != null)
		{
			WebView view = webViewRef.get();
			
			// A view in another activity or not visible is still returned until viewTimeoutMs has
			// passed since the first such check: first seen at 1000 ms, still returned at 1050,
			// dropped at 1110. A visible match resets the timer.
			if (view.getContext() != aActivity || view.getVisibility() != View.VISIBLE)
			{
				final long millis = System.currentTimeMillis();
				
				if (webViewAttachTime.get() == 0)
				{
					webViewAttachTime.set(millis);
				}
				else if (millis - webViewAttachTime.get() >= viewTimeoutMs)
				{
					webViewAttachTime.set(0);
					webViewRef = null;
					view = null;
				}
			}
			else
			{
				webViewAttachTime.set(0);
			}
			
			return view;
		}
		
		return null;
	}
	
	/**
	 * Returns the cached rects that survive eviction; rects still in pendingRects are not
	 * included.
	 */
	public static ArrayList collectRects(WebView view, long now)
	{
		AtomicInteger activeCount = new AtomicInteger(0);
		ArrayList<Integer> cache = new ArrayList<>();
		ArrayList<FrameKey> updates = new ArrayList<>();
		
		try
		{
			AtomicInteger progress = new AtomicInteger(0);
			CountDownLatch cd = new CountDownLatch(1);
			// ProgressProbe gets 50 ms; any progress other than 100, including the initial 0 if it
			// did not report in time, counts the page as still loading.
			view.post(new ProgressProbe(progress, view, cd));
			cd.await(50L, TimeUnit.MILLISECONDS);
			activeCount.set(progress.get() != 100 ? 1 : 0);
		}
		catch (Exception e)
		{
			DebugLog.logThrowable("t0", e);
		}
		
		for (Integer key : cachedRects.keySet())
		{
			FrameKey value = cachedRects.get(key);
			
			if (value != null)
			{
				// An entry at least viewTimeoutMs old is evicted when the page is loaded or the
				// view is not idle; while loading and idle, old rects are kept and still drawn.
				if ((now - value.timestamp) >= viewTimeoutMs && (activeCount.get() == 0 ||
				!webViewIdle.get()))
				{
					cache.add(key);
				}
				else
				{
					updates.add(value);
				}
			}
		}
		
		// evict outdated
		for (Integer key : cache)
		{
			cachedRects.remove(key);
		}
		
		return updates;
	}
	
	public static void drawHighlights(Activity aActivity, boolean fastMode, int[] offset, Canvas
	aCanvas)
	{
		// Does nothing without a tracked WebView for this activity.
		final WebView view = getWebView(aActivity);
		
		if (view == null)
		{
			return;
		}
		
		final Rect aArea = new Rect();
		// The view's on-screen rect clips every mask, so nothing is painted outside the WebView.
		view.getGlobalVisibleRect(aArea);
		long now = System.currentTimeMillis();
		
		// visualize collected rectangles first time
		if (fastMode && !pendingRects.isEmpty())
		{
			// collectRects runs before the pending rects are moved, so the newly cached ones are
			// neither evicted nor returned this time.
			ArrayList<FrameKey> cache = collectRects(view, now);
			// apply to global
			int[] p = new int[2];
			view.getLocationInWindow(p);
			
			for (Integer h : pendingRects.keySet())
			{
				ViewNode target = pendingRects.get(h);
				
				if (target != null)
				{
					// Each newly reported rect is cached with the current time and the view's
					// window location, then drawn here.
					FrameKey val = new FrameKey(0);
					val.offsets = p;
					val.timestamp = now;
					val.node = target;
					cachedRects.put(target.hashCode(), val);
					drawMask(aArea, target, offset, p, aCanvas);
					// The two-argument remove drops the entry only if it still maps to this node,
					// so a rect re-reported meanwhile stays pending.
					pendingRects.remove(h, target);
				}
			}
			
			// render others
			for (FrameKey key : cache)
			{
				if (!pendingRects.containsKey(key.hashCode()))
				{
					drawMask(aArea, key.node, offset, p, aCanvas);
				}
			}
		}
		else
		{
			ArrayList<FrameKey> cache = collectRects(view, now);
			// render cached
			for (FrameKey key : cache)
			{
				// Cached rects are drawn with the window offset saved when they were cached.
				drawMask(aArea, key.node, offset, key.offsets, aCanvas);
			}
		}
	}
	
	public static void drawMask(Rect aArea, ViewNode node, int[] offset, int[] p, Canvas aCanvas)
	{
		// Example: a node at (100, 200) sized 50 x 20, with offset[1] 24 and p[1] 80, gives y 176;
		// after the 15 px margin the mask spans 85..165 across and 241..291 down, before clipping.
		final int x = node.position[0];
		final int y = node.position[1] + (-offset[1]);
		final int offsetY = p[1];
		final float margin = 15.f;
		Rect hole = new Rect((int)(x - margin), (int)(y - margin + offsetY), (int)(x + (node
		.width + margin)), (int)(y + (node.height + margin + offsetY)));
		
		// draw clipped rect
		if (hole.setIntersect(aArea, hole))
		{
			// Reached only when the mask overlaps the visible area, with hole already clipped to
			// it.
			aCanvas.drawRect(hole, PaintCache.getBlackPaint());
		}
	}
	
	public static void queryElements(final WebView view)
	{
		if (webContentHeight != view.getContentHeight())
		{
			webContentHeight = view.getContentHeight();
			webScale = 1.f;
		}
		
		// webScale is the view's scale divided by its height-to-content-height ratio, recomputed
		// on every call.
		webScale = view.getScale() / (view.getHeight() * 1.f / ((float)webContentHeight));
		String selectorsStr = null;
		
		if (hideSelectors != null && hideSelectors.length != 0)
		{
			// Hide and extra selectors are joined into one comma-separated list; with neither, a
			// default list of inputs, text areas, buttons and a mask class is used.
			selectorsStr = TextUtils.join(",", hideSelectors);
		}
		
		if (extraSelectors != null && extraSelectors.length != 0)
		{
			selectorsStr = selectorsStr == null ? TextUtils.join(",", extraSelectors) : FieldAppender
			.startBuilder(selectorsStr, ",").append(TextUtils.join(",", extraSelectors)).toString();
		}
		
		// installs key and scroll listeners, then reports the rects of the matching elements
		String script = ("(function() { try {" + "   if (!window.userxKeyDownListenerInstalled) {" +
		"      var originalCallback = document.activeElement.onkeydown;" +
		"      document.activeElement.onkeydown = function () {UserX.onKeyDown();if (originalCallback) {originalCallback();}};" +
		"      window.userxKeyDownListenerInstalled = true;" +
		"   }" + "   if (!window.userxScrollCallbackInstalled) {" +
		"      window.onscroll = function(){UserX.onDocumentScroll(window.scrollX, window.scrollY)};" +
		"      window.userxScrollCallbackInstalled = true;" +
		"   }" +
		"   var elements = document.querySelectorAll('") + (selectorsStr == null ? "input,textarea,button," +
		".userx-mask" : selectorsStr.replace("\\", "\\\\").replace("'", "\\'")) + ("');" + "   var result = [];" + "   for (i = 0; i < elements.length; i++) {" +
		"      var element = elements[i];" + "      if (element) {" + "         var rect = element.getBoundingClientRect();" +
		"         result.push(\"{'rectLeft':\" + rect.left + \",'rectTop':\" + rect.top + \",'rectWidth':\" + rect.width + \",'rectHeight':\" + rect.height + \"}\");") + "      }" +
		"   }" + "   UserX.hideViews(result);" + "} catch(err){" + "   UserX.hideViews([]);" +
		"}})()";

		// Backslashes are escaped before single quotes so the selectors stay inside the script's
		// quoted string; a'b becomes a\'b. The script installs each hook once per page through
		// window flags and on a caught error still calls hideViews with an empty list.
		view.evaluateJavascript(script, null);
	}
}
