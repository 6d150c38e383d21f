/*
 * Renders a downscaled capture of the current activity's windows into one reused bitmap, masking
 * secure windows, tracked views and the soft keyboard. takeScreenshot resolves the activity and
 * waits on the WebView latch, then hands off to drawRoots. drawRoots sizes the shared bitmap,
 * tries a whole-frame PixelCopy from a Flutter surface, detects the keyboard and then draws each
 * root window through PixelCopy or View.draw. Each root's pass masks tracked views through
 * drawViewBounds, and the first root also composites registered SurfaceViews through
 * drawUserSurfaceViews and drawOccludedView. Static fields carry state between captures: the
 * cached bitmaps, the density threshold, the surface registry and the text-watcher flags.
 */
package app.capture;

import app.analytics.WebViewRunnable;
import app.graphics.BitmapFactoryUtils;
import app.parcel.ParcelUtils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.PixelCopy;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.EditText;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import pro.userx.server.model.response.VideoQuality;

public final class ScreenshotUtils {
    /**
     * Keyboard height threshold in pixels, computed once as densityDpi/160 times 100, rounded,
     * where zero means not yet computed; for 420 dpi that is 2.625 × 100 = 263.
     */
    public static final AtomicInteger densityScale = new AtomicInteger(0);
    /**
     * Output bitmap reused by every capture, and takeScreenshot returns this same instance, so a
     * caller holding it sees it redrawn by the next call.
     */
    public static Bitmap cachedMainBitmap = null;
    /**
     * Scratch target for per-window PixelCopy; it is resized in place when the window size changes
     * and erased to transparent after each use.
     */
    public static Bitmap cachedPixelCopyBitmap = null;
    /**
     * SurfaceViews registered for compositing; drawUserSurfaceViews iterates a copy and prunes
     * entries that are detached, belong to another context or are not visible.
     */
    public static final List<SurfaceView> userSurfaceViews = Collections.synchronizedList(new ArrayList<>());
    /**
     * One watcher instance shared by every EditText, which lets remove-then-add keep a single
     * registration per field.
     */
    public static final KeyboardTextWatcher textWatcher = new KeyboardTextWatcher();
    /**
     * True once the watcher has been attached for the current keyboard appearance, so the EditText
     * search runs once per appearance rather than every frame.
     */
    public static final AtomicBoolean textWatcherInjected = new AtomicBoolean(false);
    /**
     * Set at each drawRoots call that gets past sizing, to whether a keyboard was detected.
     */
    public static final AtomicBoolean keyboardVisible = new AtomicBoolean(false);

    /**
     * Returns the shared cachedMainBitmap after drawing, or null when no activity can be found or
     * drawRoots fails before assigning a result. When a WebView exists, a WebViewRunnable with
     * mode 2 is posted to the main looper and the caller waits on a fresh hideLatch; the await has
     * no timeout, so capture waits until that latch is counted down, while any exception there is
     * only printed.
     */
    public static Bitmap takeScreenshot(ArrayList<RootWindowInfo> rootsData, Activity activity, boolean isCaptureInputs, boolean drawTimestamp, VideoQuality quality, boolean skipSecureWindow) {
        if (activity == null) {
            activity = ActivityResolver.findActivity();
            if (activity == null) {
                return null;
            }
        }
        // A single-element array lets drawRoots hand the bitmap back even when it throws after
        // assigning it.
        Bitmap[] bitmapResult = {null};
        WebView webView = WebViewUtils.getWebView(activity);
        if (webView != null) {
            try {
                WebViewUtils.hideLatch = new CountDownLatch(1);
                new Handler(SessionRecorder.getApplication().getMainLooper()).post(new WebViewRunnable(2, webView));
                WebViewUtils.hideLatch.await();
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
        try {
            drawRoots(rootsData, activity, bitmapResult, quality, isCaptureInputs, drawTimestamp, skipSecureWindow);
        } catch (Throwable th2) {
            DebugLog.logThrowable("ScreenshotUtils", th2);
        }
        return bitmapResult[0];
    }

    /**
     * Paints a black rectangle over a tracked view on a root canvas that already carries the
     * root's translate and scale. Views that are hidden, detached or in another window are
     * skipped, and when either window id is null the window check is bypassed.
     */
    public static void drawViewBounds(RootWindowInfo rootView, View view, Canvas canvas) {
        if (!view.isShown() || !view.isAttachedToWindow()) {
            return;
        }
        if (view.getWindowId() != null && rootView.view.getWindowId() != null && !view.getWindowId().equals(rootView.view.getWindowId())) {
            return;
        }
        // Bounds start from the view's position in its window, matching the window-pixel
        // coordinates of the root canvas.
        int[] location = new int[2];
        view.getLocationInWindow(location);
        Rect rect = new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
        Rect visibleFrame = new Rect();
        rootView.view.getWindowVisibleDisplayFrame(visibleFrame);
        if (Math.max(rootView.frame.top - visibleFrame.top, rootView.frame.bottom - visibleFrame.bottom) > 100) {
            int height = rect.bottom - rect.top;
            rect.top = location[1];
            rect.bottom = rect.top + height;
        }
        // If the root view's class hierarchy has an integer field named mRootScrollY, its value
        // shifts the box down by that many pixels; without the field, or on any reflection error,
        // the offset stays 0.
        int scrollY = 0;
        try {
            Field field = ReflectionUtil.findField(rootView.view.getClass(), "mRootScrollY");
            if (field != null) {
                field.setAccessible(true);
                Object obj = field.get(rootView.view);
                if (obj instanceof Integer) {
                    scrollY = ((Integer) obj).intValue();
                }
            }
        } catch (Exception e) {
            // the root may have no scroll offset field
        }
        rect.top += scrollY;
        rect.bottom += scrollY;
        canvas.drawRect(rect, PaintCache.getBlackPaint());
    }

    /**
     * Copies each registered SurfaceView's pixels with PixelCopy and composites them onto the
     * canvas. Views that are detached, belong to another context or are not VISIBLE are collected
     * and removed from the registry after the loop, and the log reports how many.
     */
    @SuppressLint({"NewApi"})
    public static void drawUserSurfaceViews(Activity activity, Canvas canvas) {
        ArrayList arrayList = new ArrayList();
        List<SurfaceView> list = userSurfaceViews;
        // Iterates a snapshot so the shared list is neither locked nor modified while copies are
        // awaited.
        for (final SurfaceView surfaceView : new ArrayList<>(list)) {
            if (surfaceView.isAttachedToWindow() && surfaceView.getContext() == activity && surfaceView.getVisibility() == 0) {
                try {
                    // One new bitmap per view, sized to the view; a zero width or height makes
                    // createBitmap throw, which lands in the warning branch.
                    Bitmap bitmap = Bitmap.createBitmap(surfaceView.getWidth(), surfaceView.getHeight(), Bitmap.Config.ARGB_8888);
                    final AtomicBoolean bitmapTaken = new AtomicBoolean(false);
                    final int generationId = bitmap.getGenerationId();
                    final CountDownLatch countDownLatch = new CountDownLatch(1);
                    // The listener marks completion whatever result code it receives; success is
                    // judged by the generation id below.
                    PixelCopy.request(surfaceView, bitmap, new PixelCopy.OnPixelCopyFinishedListener() {
                        @Override
                        public final void onPixelCopyFinished(int i) {
                            bitmapTaken.set(true);
                            countDownLatch.countDown();
                        }
                    }, new Handler(Looper.getMainLooper()));
                    // PixelCopy fills the bitmap asynchronously and a write bumps its generation
                    // id. If the id already moved, the copy counts as done; otherwise the code
                    // waits up to 50 ms, and an id still unchanged after that counts as no copy
                    // even if the listener fired.
                    if (bitmap.getGenerationId() <= generationId) {
                        countDownLatch.await(50L, TimeUnit.MILLISECONDS);
                        if (bitmap.getGenerationId() == generationId) {
                            bitmapTaken.set(false);
                        }
                    } else {
                        bitmapTaken.set(true);
                    }
                    if (bitmapTaken.get()) {
                        drawOccludedView(surfaceView, bitmap, canvas);
                    } else {
                        DebugLog.logDebugInfo("ScreenshotUtils", "drawUserDefinedSurfaceViews, bitmapTaked is false");
                    }
                } catch (Exception e) {
                    DebugLog.logDebugWarning("ScreenshotUtils", "Unable to draw user defined surface view!");
                }
            } else {
                arrayList.add(surfaceView);
            }
        }
        if (list.removeAll(arrayList)) {
            DebugLog.logDebugInfo("ScreenshotUtils", "released " + arrayList.size() + " user defined surface views");
        }
    }

    /**
     * Draws a copied view bitmap onto the canvas at the view's global visible position after
     * erasing every part that other children of its ancestors cover. Walking up from the view,
     * each other child at every level is mapped into the view's local coordinates by subtracting
     * the view's global offset, intersected with the view's rect and cleared with a CLEAR paint.
     * Example: a view at global (0,200)-(1080,800) and a sibling at (0,150)-(1080,300) give local
     * overlap (0,0)-(1080,100), so the top 100 rows become transparent.
     */
    public static void drawOccludedView(View view, Bitmap bitmap, Canvas canvas) {
        Rect rect = new Rect();
        Point point = new Point();
        view.getGlobalVisibleRect(rect, point);
        // Clears are drawn into the source bitmap itself, changing it in place before it is
        // composited.
        Canvas clearCanvas = new Canvas(bitmap);
        while (true) {
            ViewParent parent = view.getParent();
            if (!(parent instanceof ViewGroup)) {
                // The walk ends at the first parent that is not a ViewGroup, where the bitmap is
                // drawn once.
                canvas.drawBitmap(bitmap, rect.left, rect.top, null);
                return;
            }
            ViewGroup viewGroup = (ViewGroup) parent;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childAt = viewGroup.getChildAt(i);
                if (childAt != view) {
                    Rect childRect = new Rect();
                    childAt.getGlobalVisibleRect(childRect);
                    childRect.left -= point.x;
                    childRect.right -= point.x;
                    childRect.top -= point.y;
                    childRect.bottom -= point.y;
                    Rect overlap = new Rect(rect);
                    overlap.offset(-point.x, -point.y);
                    if (overlap.intersect(childRect)) {
                        // The clear paint is created on first use and then reused.
                        if (PaintCache.clearPaint == null) {
                            PaintCache.clearPaint = new Paint();
                            PaintCache.clearPaint.setStyle(Paint.Style.FILL);
                            PaintCache.clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                        }
                        clearCanvas.drawRect(overlap, PaintCache.clearPaint);
                    }
                }
            }
            // Climb one level so the next pass checks that ancestor's other children.
            view = viewGroup;
        }
    }

    /**
     * Draws the capture into cachedMainBitmap and stores it in bitmapResult[0] before any drawing,
     * so the caller gets the bitmap even if a later step throws. Without rootsData the activity's
     * root windows are fetched, and roots are drawn in list order onto the same bitmap, so later
     * windows paint over earlier ones.
     */
    public static void drawRoots(ArrayList<RootWindowInfo> rootsData, Activity activity, Bitmap[] bitmapResult, VideoQuality quality, boolean isCaptureInputs, boolean drawTimestamp, boolean skipSecureWindow) {
        List<RootWindowInfo> rootWindows = (rootsData == null || rootsData.isEmpty()) ? ViewUtils.getRootWindows(activity) : rootsData;
        // The output size comes from the largest right and bottom edges across all roots.
        int maxRight = Integer.MIN_VALUE;
        int maxBottom = Integer.MIN_VALUE;
        for (RootWindowInfo rootWindowInfo : rootWindows) {
            maxRight = Math.max(maxRight, rootWindowInfo.frame.right);
            maxBottom = Math.max(maxBottom, rootWindowInfo.frame.bottom);
        }
        // The divisor is the smaller of the quality value and width/250, which keeps the output
        // roughly 250 px wide or wider. Example: maxRight 1080 gives 4.32; with quality 2 the
        // scale is 2 and the bitmap is 540 wide, and with quality 5 the scale is 4.32 and the
        // bitmap is about 250 wide.
        float scale = Math.min((maxRight * 1.0f) / 250.0f, quality.getValue());
        int width = (int) (maxRight / scale);
        int height = (int) (maxBottom / scale);
        // A zero dimension returns before the bitmap is touched, leaving bitmapResult[0] as it
        // was.
        if (width == 0 || height == 0) {
            return;
        }
        // On a size change the cached bitmap is reconfigured in place, and if reconfigure throws,
        // for example when the new size needs more memory than the bitmap was allocated with, a
        // fresh bitmap replaces it.
        Bitmap mainBitmap = cachedMainBitmap;
        if (mainBitmap == null) {
            cachedMainBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } else if (mainBitmap.getWidth() != width || cachedMainBitmap.getHeight() != height) {
            try {
                Bitmap reusedBitmap = cachedMainBitmap;
                reusedBitmap.reconfigure(width, height, reusedBitmap.getConfig());
            } catch (Exception e) {
                cachedMainBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                DebugLog.logErrorThrowable("ScreenshotUtils", "bitmapCachedMain.reconfigure error! Create new bitmap.", e);
            }
        }
        bitmapResult[0] = cachedMainBitmap;
        // On API 26+ with a FlutterSurfaceView class present, the first such view under the
        // content child is copied straight into the main bitmap, and PixelCopy scales it to the
        // destination size. If the copy lands at once or within 50 ms the method returns here,
        // skipping root drawing, keyboard masking and the timestamp; any failure or timeout falls
        // through.
        if (Build.VERSION.SDK_INT >= 26) {
            try {
                Class flutterClass = ReflectionUtil.findClass("io.flutter.embedding.android.FlutterSurfaceView");
                if (flutterClass != null) {
                    View flutterView = ViewUtils.findViewOfClass(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0), flutterClass);
                    if (flutterView != null) {
                        int generationId = cachedMainBitmap.getGenerationId();
                        CountDownLatch countDownLatch = new CountDownLatch(1);
                        PixelCopy.request((SurfaceView) flutterView, cachedMainBitmap, new SurfaceCopyListener(countDownLatch), new Handler(Looper.getMainLooper()));
                        if (cachedMainBitmap.getGenerationId() > generationId) {
                            return;
                        }
                        countDownLatch.await(50L, TimeUnit.MILLISECONDS);
                        if (cachedMainBitmap.getGenerationId() != generationId) {
                            return;
                        }
                    }
                }
            } catch (Exception e) {
                // fall back to drawing the window roots
            }
        }
        Bitmap bitmap = bitmapResult[0];
        KeyboardInfo keyboardInfo;
        // Keyboard detection runs only when input capture is on; otherwise an empty KeyboardInfo
        // means no masking and no watcher injection.
        if (isCaptureInputs) {
            if (densityScale.get() == 0) {
                densityScale.set(Math.round((activity.getResources().getDisplayMetrics().densityDpi / 160.0f) * 100.0f));
            }
            View contentChild = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            if (contentChild != null) {
                Rect rect = new Rect();
                contentChild.getWindowVisibleDisplayFrame(rect);
                View rootView = contentChild.getRootView();
                int rootHeight = rootView.getHeight();
                // The keyboard height is the root height minus the visible frame height and must
                // exceed densityScale. Example: a root of 2340 with 1500 visible gives 840, above
                // a threshold of 263, so a KeyboardInfo is built from 840, 2340 and the root
                // width.
                int keyboardHeight = rootHeight - rect.height();
                if (keyboardHeight > densityScale.get()) {
                    keyboardInfo = new KeyboardInfo(keyboardHeight, rootHeight, rootView.getWidth());
                } else {
                    keyboardInfo = new KeyboardInfo();
                }
            } else {
                keyboardInfo = new KeyboardInfo();
            }
        } else {
            keyboardInfo = new KeyboardInfo();
        }
        try {
            // On the first frame with a keyboard the flag is set before searching, so the search
            // runs once per appearance even if it throws. The content child itself, or the
            // EditText that findViewOfClass returns under each of its direct children, gets the
            // shared watcher. When the keyboard goes away only the flag is cleared, and the
            // listeners stay attached.
            if (keyboardInfo.hasValues && !textWatcherInjected.get()) {
                textWatcherInjected.set(true);
                View contentView = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
                if (contentView != null) {
                    ArrayList<View> editTexts = new ArrayList<>();
                    if (EditText.class.isInstance(contentView)) {
                        editTexts.add(contentView);
                    } else if (contentView instanceof ViewGroup) {
                        ViewGroup contentGroup = (ViewGroup) contentView;
                        int childCount = contentGroup.getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            View editTextView = ViewUtils.findViewOfClass(contentGroup.getChildAt(i), EditText.class);
                            if (editTextView != null) {
                                editTexts.add(editTextView);
                            }
                        }
                    }
                    for (View view : editTexts) {
                        EditText editText = (EditText) view;
                        editText.removeTextChangedListener(textWatcher);
                        editText.addTextChangedListener(textWatcher);
                    }
                }
                DebugLog.logDebugInfo("ScreenshotUtils", "Text watcher injected");
            } else if (!keyboardInfo.hasValues && textWatcherInjected.get()) {
                textWatcherInjected.set(false);
                DebugLog.logDebugInfo("ScreenshotUtils", "Release text watcher");
            }
        } catch (Exception e) {
            DebugLog.logErrorThrowable("ScreenshotUtils", "error in getKeyboardInfo!", e);
        }
        keyboardVisible.set(keyboardInfo.hasValues);
        int index = 0;
        for (RootWindowInfo rootWindowInfo : rootWindows) {
            boolean isSecure;
            // With skipSecureWindow, the root's Window is read reflectively from mWindow, or from
            // this$0 when mWindow is null. The root counts as secure when that Window's flags
            // include FLAG_SECURE (0x2000), and without a Window it is treated as not secure.
            if (skipSecureWindow) {
                Object windowObject = ReflectionUtil.getFieldValue(rootWindowInfo.view, "mWindow");
                if (windowObject == null) {
                    windowObject = ReflectionUtil.getFieldValue(rootWindowInfo.view, "this$0");
                }
                isSecure = windowObject instanceof Window && (((Window) windowObject).getAttributes().flags & 0x2000) == 8192;
            } else {
                isSecure = false;
            }
            // Only the first root is passed as first to the highlight drawing and gets the user
            // SurfaceView pass.
            boolean isFirst = index == 0;
            try {
                WindowManager.LayoutParams layoutParams = rootWindowInfo.layoutParams;
                Rect frame = rootWindowInfo.frame;
                View view = rootWindowInfo.view;
                // With FLAG_DIM_BEHIND the whole output, including roots already drawn, is
                // darkened with black at alpha dimAmount × 255; for example 0.6 gives 153.
                if ((layoutParams.flags & 2) == 2) {
                    new Canvas(bitmap).drawARGB((int) (rootWindowInfo.layoutParams.dimAmount * 255.0f), 0, 0, 0);
                }
                int[] location = new int[2];
                view.getLocationInWindow(location);
                // Each root gets its own canvas, translated to its frame origin plus the view's y
                // in its window, in output pixels, then scaled by 1/scale so later drawing uses
                // window pixels. Example: scale 2 and frame.top 100 translate y by 50.
                Canvas canvas = new Canvas(bitmap);
                canvas.translate(frame.left / scale, (frame.top + location[1]) / scale);
                float inverseScale = 1.0f / scale;
                canvas.scale(inverseScale, inverseScale);
                if (isSecure) {
                    // secure windows are covered with a black rectangle
                    canvas.drawRect(location[0] + view.getWidth(), view.getHeight() + location[1], location[0], location[1], PaintCache.getBlackPaint());
                } else {
                    // View.draw is chosen when config disables pixel copy or the API is below 26.
                    boolean useViewDraw = SessionRecorder.instance.config.disablePixelCopy;
                    if (!useViewDraw && Build.VERSION.SDK_INT < 26) {
                        useViewDraw = true;
                    }
                    // The root's background is drawn first on every path except secure windows.
                    Drawable background = view.getBackground();
                    if (background != null) {
                        background.draw(canvas);
                    }
                    if (!useViewDraw && Build.VERSION.SDK_INT >= 26) {
                        Window window = (Window) ReflectionUtil.getFieldValue(view, "mWindow");
                        boolean pixelCopyDone = false;
                        if (window != null) {
                            try {
                                // The copy target matches the view's measured size, or the frame's
                                // right and bottom edges when either measured dimension is zero.
                                int measuredWidth = view.getMeasuredWidth();
                                int measuredHeight = view.getMeasuredHeight();
                                if (measuredWidth == 0 || measuredHeight == 0) {
                                    measuredWidth = frame.right;
                                    measuredHeight = frame.bottom;
                                }
                                if (cachedPixelCopyBitmap == null) {
                                    cachedPixelCopyBitmap = BitmapFactoryUtils.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888);
                                } else if (cachedPixelCopyBitmap.getWidth() != measuredWidth || cachedPixelCopyBitmap.getHeight() != measuredHeight) {
                                    try {
                                        cachedPixelCopyBitmap.reconfigure(measuredWidth, measuredHeight, cachedMainBitmap.getConfig());
                                    } catch (Exception e) {
                                        cachedPixelCopyBitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888);
                                        DebugLog.logErrorThrowable("ScreenshotUtils", "bitmapCachedPixelCopy.reconfigure error! Create new bitmap.", e);
                                    }
                                }
                                // The same generation-id handshake as for surfaces: if the copy
                                // has not changed the bitmap within 50 ms, this root switches to
                                // View.draw.
                                int generationId = cachedPixelCopyBitmap.getGenerationId();
                                CountDownLatch countDownLatch = new CountDownLatch(1);
                                PixelCopy.request(window, cachedPixelCopyBitmap, new WindowCopyListener(countDownLatch), new Handler(Looper.getMainLooper()));
                                if (cachedPixelCopyBitmap.getGenerationId() <= generationId) {
                                    countDownLatch.await(50L, TimeUnit.MILLISECONDS);
                                    // no new pixels arrived in time
                                    if (cachedPixelCopyBitmap.getGenerationId() == generationId) {
                                        useViewDraw = true;
                                    }
                                }
                                if (!useViewDraw) {
                                    canvas.drawBitmap(cachedPixelCopyBitmap, 0.0f, 0.0f, null);
                                }
                                // The scratch bitmap is cleared to transparent whether or not it
                                // was drawn.
                                cachedPixelCopyBitmap.eraseColor(0);
                                pixelCopyDone = true;
                            } catch (Exception e) {
                                // handled below by falling back to View.draw
                            }
                        }
                        // No Window found and an exception during the copy both fall back to
                        // View.draw.
                        if (!pixelCopyDone) {
                            useViewDraw = true;
                        }
                    }
                    // On API 26+ every View.draw fallback is gated by compatViewDraw, so with that
                    // off a root whose copy failed shows only its background; below 26 View.draw
                    // always runs.
                    if (useViewDraw && Build.VERSION.SDK_INT >= 26) {
                        useViewDraw = SessionRecorder.instance.config.compatViewDraw;
                    }
                    if (useViewDraw) {
                        try {
                            view.draw(canvas);
                        } catch (Exception e) {
                            DebugLog.logDebugError("ScreenshotUtils", "View.draw in compat logic error! Msg: " + e.getMessage());
                        }
                    }
                    WebViewUtils.drawHighlights(activity, isFirst, location, canvas);
                    // Tracked views are masked on top of the content; the weak-reference list is
                    // copied before iteration and cleared references are skipped.
                    for (Iterator iterator = new ArrayList<>(SessionRecorder.viewRefs).iterator(); iterator.hasNext();) {
                        View trackedView = (View) ((WeakReference) iterator.next()).get();
                        if (trackedView != null) {
                            drawViewBounds(rootWindowInfo, trackedView, canvas);
                        }
                    }
                    // Map view drawing runs only on the View.draw path and is skipped after a
                    // successful pixel copy.
                    if (useViewDraw) {
                        MapUtils.drawMapViews(view, canvas);
                    }
                    // The second map helper runs for every non-secure root, and its errors are
                    // logged without stopping that root.
                    try {
                        MapUtils.drawYandexMap(activity, canvas);
                    } catch (Exception e) {
                        DebugLog.logErrorThrowable("MapsService", "drawYandexMap error!", e);
                    }
                    // Registered SurfaceViews are composited only once, onto the first root's
                    // canvas.
                    if (Build.VERSION.SDK_INT >= 26 && isFirst) {
                        drawUserSurfaceViews(activity, canvas);
                    }
                }
            } catch (Throwable th) {
                DebugLog.logErrorThrowable("ScreenshotUtils", "DrawRootsToBitmapError!", th);
            }
            // The index advances even when a root throws, so only the first root in the list is
            // treated as first.
            index++;
        }
        // The keyboard area is covered with a black block in window pixels, with no translate, and
        // labelled in white size-50 text. Example: a 1080×2340 root with an 840 keyboard fills y
        // 1500–2340, and the label sits at x 440 (integer 540 − 100) on baseline 1950 (2340 −
        // 390).
        if (keyboardInfo.hasValues) {
            Canvas keyboardCanvas = new Canvas(bitmap);
            float inverseScale = 1.0f / scale;
            keyboardCanvas.scale(inverseScale, inverseScale);
            int keyboardHeight = keyboardInfo.first;
            int rootHeight = keyboardInfo.second;
            int rootWidth = keyboardInfo.third;
            if (PaintCache.keyboardBackgroundPaint == null) {
                PaintCache.keyboardBackgroundPaint = new Paint();
                PaintCache.keyboardBackgroundPaint.setStyle(Paint.Style.FILL);
                PaintCache.keyboardBackgroundPaint.setColor(-16777216);
            }
            keyboardCanvas.drawRect(0.0f, rootHeight - keyboardHeight, rootWidth, rootHeight, PaintCache.keyboardBackgroundPaint);
            float textX = rootWidth / 2 - 100;
            float textY = rootHeight - rootHeight / 6;
            if (PaintCache.keyboardTextPaint == null) {
                PaintCache.keyboardTextPaint = new Paint();
                PaintCache.keyboardTextPaint.setStyle(Paint.Style.FILL);
                PaintCache.keyboardTextPaint.setColor(-1);
                PaintCache.keyboardTextPaint.setTextSize(50.0f);
            }
            keyboardCanvas.drawText("Keyboard", textX, textY, PaintCache.keyboardTextPaint);
        }
        // Without drawTimestamp the bitmap is finished here.
        if (!drawTimestamp) {
            return;
        }
        // A 50 px band across the system display width, at alpha 150, holds the time from
        // ParcelUtils.currentTimeSafe in white size-40 text on baseline 40. The text starts at
        // half the display width minus 250, so x is 290 for 1080 px, and all sizes are window
        // pixels because of the 1/scale canvas.
        Canvas timestampCanvas = new Canvas(bitmap);
        float inverseScale = 1.0f / scale;
        timestampCanvas.scale(inverseScale, inverseScale);
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(-7829368);
        paint.setAlpha(150);
        timestampCanvas.drawRect(0.0f, 0.0f, Resources.getSystem().getDisplayMetrics().widthPixels, 50.0f, paint);
        Paint textPaint = new Paint();
        textPaint.setColor(-1);
        textPaint.setTextSize(40.0f);
        timestampCanvas.drawText(new SimpleDateFormat("yyyy.MM.dd HH:mm:ss z").format(new Date(ParcelUtils.currentTimeSafe())), (Resources.getSystem().getDisplayMetrics().widthPixels / 2) - 250, 40.0f, textPaint);
    }
}
