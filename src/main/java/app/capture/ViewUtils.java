/*
 * Finds which view lies under a screen point and describes it for event capture, covering every
 * root window of the current activity. findViewAt takes root windows from getRootWindows, which
 * reads the window manager's roots and params by reflection, caches them on
 * ActivityResolver.cached, normalizes their frames and orders them. It then locates the deepest
 * shown view with findVisibleViewAt and turns it into a NativeViewInfo with describeViewPath.
 * Views listed in SessionRecorder.viewRefs are treated as ignored and have their text withheld.
 * Hash helpers summarize the root set and the visible texts so callers can detect changes.
 */
package app.capture;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import pro.userx.Bounds;
import pro.userx.server.model.request.DeviceScreenType;

public final class ViewUtils {
    /**
     * Matched against an ancestor's full class name with an exact comparison, so subclasses with
     * their own names, such as list views, do not set the scroll-container flag.
     */
    public static final ArrayList<String> scrollContainerClasses = new ArrayList<String>() {
        {
            add("androidx.recyclerview.widget.RecyclerView");
            add("android.widget.AdapterView");
            add("androidx.recyclerview.widget.RecyclerView");
        }
    };

    /**
     * Concatenates each root's hashCode as decimal text and hashes the result. For example, roots
     * hashing 12 and 345 give the hash of "12345", so a different set or order of roots usually
     * changes the value. A null activity or missing window manager gives 0.
     */
    public static long windowRootsHash(Activity activity) {
        if (activity == null || activity.getWindowManager() == null) {
            return 0L;
        }
        Object[] array = ((List) ReflectionUtil.getFieldValue(ReflectionUtil.getFieldValue(activity.getWindowManager(), "mGlobal"), "mRoots")).toArray();
        StringBuilder sb = new StringBuilder();
        for (Object root : array) {
            sb.append(root.hashCode());
        }
        return sb.toString().hashCode();
    }

    /**
     * Given a view, only that tree is searched. Otherwise root windows are tried from last to
     * first, and the first hit is described using that window's bounds. No hit, or any exception,
     * yields an empty NativeViewInfo.
     */
    public static NativeViewInfo findViewAt(View view, int x, int y, boolean hideText) {
        NativeViewInfo result;
        try {
            if (view != null) {
                // The zero rectangle leaves x and y untouched and adds no offset to the reported
                // bounds.
                Rect rect = new Rect(0, 0, 0, 0);
                result = describeViewPath(findVisibleViewAt(view, x - rect.left, y - rect.top), rect, hideText);
            } else {
                List<RootWindowInfo> rootWindows = getRootWindows(ActivityResolver.findActivity());
                // Windows later in the list are searched first, so where windows overlap the one
                // nearer the end of the ordered list wins.
                int index = rootWindows.size() - 1;
                while (true) {
                    if (index < 0) {
                        result = NativeViewInfo.empty();
                        break;
                    }
                    RootWindowInfo rootWindowInfo = rootWindows.get(index);
                    Rect windowBounds = rootWindowInfo.bounds;
                    // Screen coordinates are shifted into the window's own space. For example, a
                    // tap at (50, 300) in a window at left 0, top 100 is searched at (50, 200).
                    View found = findVisibleViewAt(rootWindowInfo.view, x - windowBounds.left, y - windowBounds.top);
                    if (found != null) {
                        result = describeViewPath(found, windowBounds, hideText);
                        break;
                    }
                    index--;
                }
            }
            return result;
        } catch (Exception e) {
            DebugLog.logThrowable("ViewsUtils", e);
            return NativeViewInfo.empty();
        }
    }

    /**
     * Walks from the view up to its root and builds two dot-joined paths of simple class names,
     * root first: one of all ancestors and one starting at the first clickable level. The
     * clickable path and index are returned when the view or any ancestor is clickable; otherwise
     * the full path and the view's index in its parent are returned. The label is the TextView
     * text, or a resource entry name as a fallback.
     */
    public static NativeViewInfo describeViewPath(View view, Rect rect, boolean hideText) {
        String label;
        String resourceName = "";
        try {
            if (view == null) {
                return NativeViewInfo.empty();
            }
            StringBuilder path = new StringBuilder();
            StringBuilder clickablePath = new StringBuilder();
            String simpleName = view.getClass().getSimpleName();
            boolean clickable = view.isClickable();
            boolean notClickable = !clickable;
            if (!notClickable) {
                clickablePath.append(simpleName);
            }
            Rect visibleRect = new Rect();
            view.getGlobalVisibleRect(visibleRect);
            // The visible rectangle is shifted by the window offset so bounds share the coordinate
            // space of findViewAt. For example, (10,20,110,70) in a window at (0,100) becomes
            // (10,120,110,170).
            Bounds bounds = new Bounds((visibleRect.left + rect.left), (visibleRect.top + rect.top), (visibleRect.right + rect.left), (visibleRect.bottom + rect.top));
            View clickableParent = null;
            View current = view;
            int clickableIndex = -1;
            boolean reachedRoot = false;
            boolean inScrollContainer = false;
            int childIndex = -1;
            int ignoredAncestor = 0;
            boolean pastFirstParent = false;
            // Walk up the parents, building the class path of all ancestors and of the clickable part.
            while (true) {
                if (reachedRoot) {
                    break;
                }
                ViewParent parent = current.getParent();
                // A parent that is not a ViewGroup, including null, ends the walk, so the topmost
                // ViewGroup is the last name added.
                if (!(parent instanceof ViewGroup)) {
                    reachedRoot = true;
                } else {
                    current = (View) parent;
                    // One ignored ancestor anywhere above the view is enough to suppress the label
                    // later.
                    if (isIgnoredView(current)) {
                        ignoredAncestor = 1;
                    }
                    String name = parent.getClass().getName();
                    String parentSimpleName = parent.getClass().getSimpleName();
                    // Prepending keeps the root first. For example, a LinearLayout inside a
                    // FrameLayout gives FrameLayout.LinearLayout.
                    path.insert(0, parentSimpleName + (path.length() == 0 ? "" : "."));
                    if (scrollContainerClasses.contains(name)) {
                        inScrollContainer = true;
                    }
                    // Only the direct parent can report the view's own index; later levels would
                    // return -1 for it.
                    if (!pastFirstParent) {
                        int indexOfChild = ((ViewGroup) parent).indexOfChild(view);
                        childIndex = indexOfChild;
                        if (!notClickable) {
                            clickableIndex = indexOfChild;
                        }
                    }
                    // Every clickable ancestor overwrites clickableParent, so it ends as the
                    // outermost clickable ancestor. Once clickable, every remaining ancestor joins
                    // the clickable path.
                    if (current.isClickable()) {
                        notClickable = false;
                        clickableParent = current;
                        clickable = true;
                    }
                    if (clickable) {
                        clickablePath.insert(0, parentSimpleName + (clickablePath.length() == 0 ? "" : "."));
                        // Set only once, so the index is the view's own when it is clickable,
                        // otherwise the nearest clickable ancestor's position inside its parent.
                        if (clickableIndex == -1) {
                            ViewParent grandParent = current.getParent();
                            if (grandParent instanceof ViewGroup) {
                                clickableIndex = ((ViewGroup) grandParent).indexOfChild(current);
                            }
                        }
                    }
                    pastFirstParent = true;
                }
            }
            String rawText = "";
            // When the label is suppressed, the resource-name fallback is skipped as well, since
            // that fallback sits inside the else branch.
            if (ignoredAncestor != 0 || isIgnoredView(view) || isIgnoredView(clickableParent) || hideText) {
                label = "";
            } else {
                // EditText extends TextView, so it must be tested first to keep typed content out
                // of the label.
                if (view instanceof EditText) {
                    ((EditText) view).getInputType();
                    label = "";
                } else if (view instanceof TextView) {
                    CharSequence text = ((TextView) view).getText();
                    if (text != null) {
                        rawText = text.toString();
                    }
                    label = rawText;
                } else {
                    label = "";
                }
                if (TextUtils.isEmpty(label)) {
                    // The view's own id takes priority; the clickable ancestor's id is used only
                    // when the view has no id. A failed lookup, including a null activity, leaves
                    // the name empty.
                    if (view.getId() != -1) {
                        Activity activity = ActivityResolver.findActivity();
                        int id = view.getId();
                        if (id != -1) {
                            try {
                                resourceName = activity.getResources().getResourceEntryName(id);
                            } catch (Throwable ignored) {
                            }
                            label = resourceName;
                        }
                    } else if (clickableParent != null && clickableParent.getId() != -1) {
                        Activity activity = ActivityResolver.findActivity();
                        int id = clickableParent.getId();
                        if (id != -1) {
                            try {
                                resourceName = activity.getResources().getResourceEntryName(id);
                            } catch (Throwable ignored) {
                            }
                            label = resourceName;
                        }
                    }
                }
            }
            return new NativeViewInfo(notClickable ? path.toString() : clickablePath.toString(), simpleName, label, notClickable, inScrollContainer, bounds, notClickable ? childIndex : clickableIndex);
        } catch (Exception e) {
            DebugLog.logThrowable("ViewsUtils", e);
            return NativeViewInfo.empty();
        }
    }

    /**
     * Depth-first search for the deepest shown view whose global visible rectangle contains the
     * point. A group with no containing child returns null, and its caller then reports that group
     * itself. RelativeLayout children are scanned last to first; other groups are scanned first to
     * last. An unshown view returns null.
     */
    public static View findVisibleViewAt(View view, int x, int y) {
        if (view.isShown()) {
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                int start = 0;
                // With the current screen typed as a drawer, a DrawerLayout is searched from its
                // last child only, so earlier children are skipped.
                if (view.getClass().getName().equals("androidx.drawerlayout.widget.DrawerLayout") && ScreenObserver.currentScreen != null && DeviceScreenType.DRAWER_LAYOUT == ScreenObserver.currentScreen.type) {
                    start = viewGroup.getChildCount() - 1;
                }
                if (view instanceof RelativeLayout) {
                    for (int childIndex = viewGroup.getChildCount() - 1; childIndex >= 0; childIndex--) {
                        View childAt = viewGroup.getChildAt(childIndex);
                        if (childAt.isShown()) {
                            Rect rect = new Rect();
                            childAt.getGlobalVisibleRect(rect);
                            if (rect.contains(x, y)) {
                                View found = findVisibleViewAt(childAt, x, y);
                                // A null result means nothing deeper contains the point, so the
                                // child itself is the hit.
                                return (found == null || !found.isShown()) ? childAt : found;
                            }
                        }
                    }
                } else {
                    while (start < viewGroup.getChildCount()) {
                        View childAt = viewGroup.getChildAt(start);
                        if (childAt.isShown()) {
                            Rect rect = new Rect();
                            childAt.getGlobalVisibleRect(rect);
                            if (rect.contains(x, y)) {
                                View found = findVisibleViewAt(childAt, x, y);
                                return (found == null || !found.isShown()) ? childAt : found;
                            }
                        }
                        start++;
                    }
                }
            } else {
                Rect rect = new Rect();
                view.getGlobalVisibleRect(rect);
                if (rect.contains(x, y)) {
                    return view;
                }
            }
        }
        return null;
    }

    /**
     * Pre-order depth-first search, including the starting view. It returns the first instance of
     * the class or of any subclass, or null.
     */
    public static View findViewOfClass(View view, Class<? extends View> cls) {
        if (cls.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View findViewOfClass = findViewOfClass(viewGroup.getChildAt(i), cls);
                if (findViewOfClass != null) {
                    return findViewOfClass;
                }
            }
            return null;
        }
        return null;
    }

    /**
     * Adds the text hash of every non-empty TextView below the view, but not of the view itself.
     * Addition makes the total independent of order and wraps on overflow. For example, texts "a"
     * and "b" add 97 + 98 = 195.
     */
    public static void accumulateTextHash(View view, AtomicInteger hash) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = viewGroup.getChildAt(i);
                if (childAt instanceof TextView) {
                    CharSequence text = ((TextView) childAt).getText();
                    if (!TextUtils.isEmpty(text)) {
                        hash.addAndGet(text.toString().hashCode());
                    }
                }
                accumulateTextHash(childAt, hash);
            }
        }
    }

    /**
     * Apart from the null checks, the passed activity is not used. Roots come from the cached
     * window state, and reflected global, roots and params are rebuilt only when one of them is
     * missing. Each shown root becomes a RootWindowInfo with its frame and layout params, and
     * unshown roots are skipped. Frames are shifted so the smallest left and top become zero, and
     * then the list is reordered.
     */
    public static List<RootWindowInfo> getRootWindows(Activity activity) {
        List<RootWindowInfo> list;
        if (activity == null || activity.getWindowManager() == null) {
            return Collections.emptyList();
        }
        WindowState windowState = ActivityResolver.cached;
        snapshots.RootSnapshot snapshot = null;
        if (windowState != null && windowState.activity != null) {
            snapshot = windowState.rootSnapshot;
            if (snapshot == null || snapshot.global == null || snapshot.roots == null || snapshot.params == null) {
                Activity windowActivity = windowState.activity;
                Object global = ReflectionUtil.getFieldValue(windowActivity.getWindowManager(), "mGlobal");
                Object roots = ReflectionUtil.getFieldValue(global, "mRoots");
                Object params = ReflectionUtil.getFieldValue(global, "mParams");
                snapshot = new snapshots.RootSnapshot();
                snapshot.global = global;
                snapshot.roots = roots;
                snapshot.params = params;
                ActivityResolver.cached.rootSnapshot = snapshot;
            }
        }
        if (snapshot == null) {
            list = Collections.emptyList();
        } else {
            Object[] roots = ((List) snapshot.roots).toArray();
            List paramsList = (List) snapshot.params;
            // Params are read by the same index as roots, so both lists must line up entry for
            // entry.
            WindowManager.LayoutParams[] layoutParams = (WindowManager.LayoutParams[]) paramsList.toArray(new WindowManager.LayoutParams[paramsList.size()]);
            ArrayList rootWindows = new ArrayList();
            for (int i = 0; i < roots.length; i++) {
                Object root = roots[i];
                View view = (View) ReflectionUtil.getFieldValue(root, "mView");
                if (view == null) {
                    DebugLog.logDebugError("ViewsUtils", "null View stored as root in Global window manager, skipping");
                } else if (view.isShown()) {
                    Object attachInfo = ReflectionUtil.getFieldValue(root, "mAttachInfo");
                    Object windowTop = ReflectionUtil.getFieldValue(attachInfo, "mWindowTop");
                    int top = windowTop == null ? view.getTop() : ((Integer) windowTop).intValue();
                    Object windowLeft = ReflectionUtil.getFieldValue(attachInfo, "mWindowLeft");
                    int left = windowLeft == null ? view.getLeft() : ((Integer) windowLeft).intValue();
                    Rect winFrame = (Rect) ReflectionUtil.getFieldValue(root, "mWinFrame");
                    int width = winFrame == null ? view.getWidth() : winFrame.width();
                    int height = winFrame == null ? view.getHeight() : winFrame.height();
                    Rect frame = new Rect(left, top, left + width, top + height);
                    // Without a reflected window top, the frame is replaced by the view's
                    // on-screen location and size, discarding the earlier estimate.
                    if (windowTop == null) {
                        int[] location = new int[2];
                        view.getLocationOnScreen(location);
                        frame = new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
                    }
                    rootWindows.add(new RootWindowInfo(view, frame, layoutParams[i]));
                }
            }
            list = rootWindows;
        }
        if (list.isEmpty()) {
            return Collections.emptyList();
        }
        // Normalizes against the smallest edges. For example, window tops of 63 and 200 become 0
        // and 137.
        int minTop = Integer.MAX_VALUE;
        int minLeft = Integer.MAX_VALUE;
        for (RootWindowInfo rootWindowInfo : list) {
            Rect rect = rootWindowInfo.bounds;
            int top = rect.top;
            if (top < minTop) {
                minTop = top;
            }
            int left = rect.left;
            if (left < minLeft) {
                minLeft = left;
            }
        }
        for (RootWindowInfo rootWindowInfo : list) {
            rootWindowInfo.bounds.offset(-minLeft, -minTop);
        }
        if (list.size() > 1) {
            // Moves the next base application window in front of an Activity's application window.
            for (int index = 0; index < list.size() - 1; index++) {
                RootWindowInfo window = list.get(index);
                if (window.params.type == 2) {
                    Context context = window.view.getContext();
                    Activity owner = null;
                    // Unwraps ContextWrappers until an Activity is reached, and stops at an
                    // Application or a non-wrapper context.
                    while (true) {
                        if (context == null) {
                            break;
                        } else if (context instanceof Activity) {
                            owner = (Activity) context;
                            break;
                        } else {
                            if ((context instanceof ContextWrapper) && !(context instanceof Application)) {
                                context = ((ContextWrapper) context).getBaseContext();
                            } else {
                                owner = null;
                                break;
                            }
                        }
                    }
                    if (owner == null) {
                        // A window whose context has no owning activity ends the reordering at
                        // once and returns the list as it stands.
                        return list;
                    }
                    for (int next = index + 1; next < list.size(); next++) {
                        RootWindowInfo candidate = list.get(next);
                        if (candidate.params.type == 1) {
                            list.remove(candidate);
                            list.add(index, candidate);
                            break;
                        }
                    }
                }
            }
            return list;
        }
        return list;
    }

    /**
     * Compares by identity against weakly held views. Cleared references never match, and null is
     * never ignored. Each call scans the whole collection.
     */
    public static boolean isIgnoredView(View view) {
        if (view == null) {
            return false;
        }
        Iterator<WeakReference<View>> it = SessionRecorder.viewRefs.iterator();
        while (it.hasNext()) {
            if (it.next().get() == view) {
                return true;
            }
        }
        return false;
    }
}
